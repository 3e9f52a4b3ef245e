/*
 * Draws one of eight small icons in a roughly 16-pixel square at a given origin. The constructor
 * fixes the icon and calls doColors to prepare three colour sets: enabled, disabled and active.
 * setIconDisplay stores a display mode and calls drawIcon, which copies the matching set into
 * background, border and foreground, shifts the origin by one pixel for DOWN, runs that icon's
 * drawing routine and shifts back. MainButton makes a fresh instance on every paint, so each
 * instance is normally drawn once.
 */
package caldaren.beans;

import java.awt.Color;
import java.awt.Graphics;

import caldaren.gui.InterfaceProperties;

/**
 * Implementing InterfaceProperties lets save use control without qualifying it.
 */
public class MainButtonIcon implements InterfaceProperties {

	private int x;
	private int y;
	private int icon;
	private int iconDisplay;
	/**
	 * Set to 1 only in DOWN mode, matching the one-pixel label shift of a pressed MainButton.
	 */
	private int indent;

	private Color background;
	private Color border;
	private Color foreground;
	
	private Color activeBackground;
	private Color activeBorder;
	private Color activeForeground;
	private Color enabledBackground;
	private Color enabledBorder;
	private Color enabledForeground;
	private Color disabledBackground;
	private Color disabledBorder;
	private Color disabledForeground;
	
	/*
	 * Public constants for implementation
	 */
	public static final int ICON_START	= 0;
	public static final int ICON_STOP 	= 1;
	public static final int ICON_PAUSE 	= 2;
	public static final int ICON_RESET 	= 3;
	public static final int ICON_SAVE 	= 4;
	public static final int ICON_EDIT 	= 5;
	public static final int ICON_INFO 	= 6;
	public static final int ICON_WIZARD	= 7;

    public static final int ENABLED = 0;
    public static final int DISABLED = 1;
    public static final int UP = 2;
    public static final int DOWN = 3;
	
	public MainButtonIcon(int x, int y, int i) {
		this.x = x;
		this.y = y;
		this.icon = i;
		this.doColors();
	}

	/**
	 * Defaults are set first and then overridden per icon; ICON_START, ICON_PAUSE and ICON_RESET
	 * keep a red active and black enabled foreground, and an unknown icon keeps all defaults.
	 */
	public void doColors() {
	
		disabledBackground = InterfaceProperties.control;
		disabledBorder = InterfaceProperties.controlShadow;
		disabledForeground = InterfaceProperties.controlShadow;
	
		activeBackground = InterfaceProperties.control;
		activeBorder = InterfaceProperties.control;
		activeForeground = Color.red;
	
		enabledBackground = InterfaceProperties.control;
		enabledBorder = InterfaceProperties.control;
		enabledForeground = Color.black;
		
		switch(this.icon) {
		
		case ICON_START:	break;
		
		case ICON_STOP:
			activeBackground = Color.orange;
			activeBorder = Color.black;
			activeForeground = Color.white;
			enabledBackground = InterfaceProperties.control;
			enabledBorder = Color.black;
			enabledForeground = Color.white;
			break;
			
		case ICON_PAUSE:
			break;
			
		case ICON_RESET:
			break;
			
		case ICON_SAVE:
			activeBackground = Color.orange;
			activeBorder = Color.black;
			activeForeground = Color.white;
			enabledBackground = Color.white;
			enabledBorder = Color.black;
			enabledForeground = Color.white;
			break;
			
		case ICON_EDIT:
			activeBackground = Color.white;
			activeBorder = Color.black;
			activeForeground = Color.red;
			enabledBackground = Color.white;
			enabledBorder = Color.black;
			enabledForeground = Color.white;
			break;
			
		case ICON_INFO:
			activeBackground = Color.blue;
			activeBorder = Color.white;
			activeForeground = Color.white;
			enabledBackground = InterfaceProperties.control;
			enabledBorder = InterfaceProperties.control;
			enabledForeground = Color.white;
			break;
			
		case ICON_WIZARD:
			activeBackground = Color.white;
			activeBorder = Color.black;
			activeForeground = Color.red;
			enabledBackground = Color.white;
			enabledBorder = Color.black;
			enabledForeground = Color.white;
			break;
			
		default:
		}
		
	}
	
	public void drawIcon(Graphics g) {
	
		/*
		 * Decide on the colours for this instance
		 */
		switch(iconDisplay) {
		
		case ENABLED:
			background = enabledBackground;
			border = enabledBorder;
			foreground = enabledForeground;
			indent = 0;
			break;
			
		case DISABLED:
			background = disabledBackground;
			border = disabledBorder;
			foreground = disabledForeground;
			indent = 0;
			break;
			
		case UP:
			background = activeBackground;
			border = activeBorder;
			foreground = activeForeground;
			indent = 0;
			break;
			
		case DOWN:
			background = activeBackground;
			border = activeBorder;
			foreground = activeForeground;
			indent = 1;
			break;
			
		default:
		}
		
		/*
		 * Account for any indenting
		 */
		x = x + indent;
		y = y + indent;
		
		/*
		 * Draw the appropriate icon
		 */
		switch(icon) {
		
		case ICON_START:
			start(g);
			break;
			
		case ICON_STOP:
			stop(g);
			break;
			
		case ICON_PAUSE:
			pause(g);
			break;
		
		case ICON_RESET:
			reset(g);
			break;
			
		case ICON_SAVE:
			save(g);
			break;
		
		case ICON_EDIT:
			edit(g);
			break;
			
		case ICON_INFO:
			info(g);
			break;
			
		case ICON_WIZARD:
			wizard(g);
			break;
			
		default:
		}
   
   		/*
   		 * Reverse any indenting for next instance
   		 */ 
   		x = x - indent;
		y = y - indent;
	}
	
	private final void edit(Graphics g) {
		g.setColor(border);
		g.drawRect(x, y + 5, 15, 11);	// edge of page
		g.drawRect(x, y + 3, 15, 2);	// clip
		g.setColor(foreground);
		g.drawLine(x + 1, y + 4, x + 14, y + 4);	// pen
		g.setColor(background);
		g.fillRect(x + 1, y + 6, 14, 10); // paper in shadow
		g.setColor(InterfaceProperties.controlShadow);
		int dir = 1;
		// Three rows at offsets 0, 3 and 6; dir alternates 1, -1, 1, so the lines end at x+10, x+8
		// and x+10 for a ragged text edge.
		for (int i = 0; i <= 6; i = i + 3) {
			g.fillRect(x + 2, y + (7 + i), 2, 2);
			g.drawLine(x + 5, y + (7 + i), x + (9 + (1 * dir)), y + (7 + i));	
			dir = dir * -1;
		}
	}
	
	private final void info(Graphics g) {
		g.setColor(background);
		// A filled circle behind an outline, then the dot and stem of the letter in foreground.
		g.fillOval(x, y, 16, 16);
		g.setColor(border);
		g.drawOval(x, y, 16, 16);
		g.setColor(foreground);
		g.fillRect(x + 8, y + 2, 2 , 2);					// dot on i
		g.drawLine(x + 7, y + 6, x + 8, y + 6);
		g.fillRect(x + 8, y + 6, 2, 5);
		g.drawLine(x + 7, y + 11, x + 10, y + 11);
	}

	private final void pause(Graphics g) {
		g.setColor(foreground);
		// Two outlined bars, each covering 4 by 13 pixels because drawRect spans width+1 and
		// height+1.
		g.drawRect(x + 5, y + 3, 3, 12);
		g.drawRect(x + 10, y + 3, 3, 12);
	}
	
	private final void reset(Graphics g) {
		g.setColor(foreground);
		g.drawLine(x + 13, y + 6, x + 13, y + 8);
		g.drawLine(x + 12, y + 9, x + 12, y + 9);						
		g.drawLine(x + 12, y + 5, x + 12, y + 5);										
		g.drawLine(x + 8, y + 4, x + 11, y + 4);
		g.drawLine(x + 6, y + 5, x + 7, y + 5);
		g.drawLine(x + 5, y + 6, x + 5, y + 6);
		// Each pass shortens the line by one from the right: i=0 spans x+2 to x+6 on row 9 and i=4
		// only x+2 on row 5, giving a triangle at the left end of the arc drawn above.
		for (int i = 0; i <= 4; i++) {
			g.drawLine(x + 2, y + 9 - i, x + 6 - i, y + 9 - i);
		}
	}

	private final void save(Graphics g) {
		g.setColor(border);
		g.drawRect(x, y + 5, 15, 11);		// outer border
		g.drawLine(x + 1, y + 4, x + 7, y + 4);	// inner border
		g.drawLine(x + 2, y + 3, x + 6, y + 3);
		g.setColor(background);
		g.fillRect(x + 1, y + 6, 14, 10); // paper in shadow
		g.drawLine(x + 2, y + 4, x + 6, y + 4);
		// One pixel in the control colour cuts the top-right corner of the outline.
		g.setColor(control);
		g.drawLine(x + 15, y + 5, x + 15, y + 5);
	}
	
	public void setIconDisplay(Graphics s, int i) {
		// Drawing happens here, so one call both picks the mode and paints the icon.
		iconDisplay = i;
		drawIcon(s);
	}
	
	private final void start(Graphics g) {
		g.setColor(foreground);				
		g.drawLine(x + 2, y + 6, x + 2, y + 8);	
		g.drawLine(x + 3, y +  9, x + 3, y + 10);						
		g.drawLine(x + 3, y + 5, x + 3, y +  5);										
		g.drawLine(x + 4, y + 4, x + 7, y + 4);	
		g.drawLine(x + 8, y + 5, x + 9, y + 5);
		g.drawLine(x + 10, y + 6, x + 10, y + 6);
		// Mirrors reset: i=0 spans x+9 to x+13 on row 9 and i=4 only x+13 on row 5, so the
		// triangle sits at the right end.
		for (int i = 0; i <= 4; i++) {
			g.drawLine(x + 9 + i, y + 9 - i, x + 13, y + 9 - i);
		}	
	}
	
	private final void stop(Graphics g) {
		g.setColor(background);
		// Filled at 17 but outlined at 16, because fillOval covers width by height pixels while
		// drawOval spans one more, so the fill reaches the outline's edge.
		g.fillOval(x, y + 1, 17, 17);
		g.setColor(border);
		g.drawOval(x, y + 1, 16, 16);
		g.setColor(foreground);
		// Paired short lines meeting in the middle rows form a cross inside the circle.
		g.drawLine(x + 5, y + 7, x + 6, y + 7);
		g.drawLine(x + 10, y + 7, x + 11, y + 7);
		g.drawLine(x + 6, y + 8, x + 10, y + 8);
		g.drawLine(x + 7, y + 9, x + 9, y + 9);
		g.drawLine(x + 6, y + 10, x + 10, y + 10);
		g.drawLine(x + 5, y + 11, x + 6, y + 11);
		g.drawLine(x + 10, y + 11, x + 11, y + 11);
	}

	private final void wizard(Graphics g) {
		g.setColor(border);
		g.drawRect(x, y + 5, 15, 11);		// outer border - the page
		g.drawRect(x, y + 3, 15, 2);		// outer border - the clip pad
		g.setColor(foreground);
		g.drawLine(x + 1, y + 4, x + 14, y + 4);	// clip
		g.setColor(background);
		g.fillRect(x + 1, y + 6, 14, 10); // paper in shadow
		g.setColor(InterfaceProperties.controlShadow);
		// A shadow-coloured block on the left and an outlined square on the right of the page.
		g.fillRect(x + 2, y + 7, 3, 8);	// left part of drawer
		g.drawRect(x + 6, y + 7, 7, 7);	// top drawer
	}
	
}
