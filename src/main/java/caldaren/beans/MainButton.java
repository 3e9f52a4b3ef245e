/*
 * Draws a button with a 16-pixel icon above a centred label and sizes itself from the label's
 * width. Mouse events set the up and down flags that paint reads to pick border colours, label
 * offset and icon display mode; in clickable mode a release instead toggles a latched pressed
 * state. The label is looked up by labelKey in InterfaceProperties.labels at index selectedLocale,
 * first on the first paint and again on a languageString property change or a new key. Each new
 * label resizes the button and, when there is a parent, re-lays it out.
 */
package caldaren.beans;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;

import caldaren.gui.InterfaceProperties;
import caldaren.gui.RootCanvas;

public class MainButton extends RootCanvas {
	
	private String label;
	private String labelKey;
	private int icon;
	private int selectedLocale;

	private MainButtonIcon buttonIcon;

	private boolean enabled = true;
	/**
	 * Set by initialise; until then paint calls initialise, so the locale label replaces the
	 * default one on the first paint.
	 */
	private boolean runOnce;

	private boolean up;
	private boolean down;
	private boolean clickable = false; // Note false on initialisation
	private boolean clickedOnce;
	
	private Dimension size;
	private final static int X_PADDING = 2;
	private final static int Y_PADDING = 1;
	private final static int MIN_WIDTH = 56;
	private final static int MIN_HEIGHT = 36;

	/*-------------------------------------------------------------------
	 * Constructor
	 *-----------------------------------------------------------------*/
	public MainButton() {
		this.label = "Beginn";
		this.labelKey = "start";
		// Turns on delivery of mouse events to processMouseEvent even when no mouse listener is
		// registered.
		this.enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}
	
	/* private method to set dimensions
	 * 
	 */
	private final void adjustSize() {
		Dimension d = getNewSize();
		setSize(d.width, d.height);
		// Invalidating and laying out the parent lets its layout pick up the new size; without a
		// parent only this component's own size changes.
		Component c = getParent();
		if (c != null) {
			c.invalidate();
			c.doLayout();
		}
	}

	/*-------------------------------------------------------------------
	 * Paint Methods
	 *-----------------------------------------------------------------*/
	public void drawBorder(Graphics g, Color c1, Color c2) {
		// c1 draws the top and left edges and c2 the bottom and right; the shadow first gives a
		// sunken look, the highlight first a raised one, and one colour for both leaves no edge
		// effect.
		g.setColor(c1);
		g.drawLine(0, 0, size.width - 2, 0);
		g.drawLine(0, 0, 0, size.height - 2);
		g.setColor(c2);
		g.drawLine(0, size.height - 1, size.width - 1, size.height - 1);
		g.drawLine(size.width - 1, 0, size.width - 1, size.height - 1);
	}
	
	public void drawIcon(Graphics g, int iconDisplay) {
		// Centres the 16-pixel icon in the space above the text: for a 56x36 button and an
		// fm.getHeight() of 15, x is 20 and y is (35-15)/2-8 = 2.
		int x = size.width/2 - 8;
		int y = ((size.height - 1) - fm.getHeight())/2 - 8;
		buttonIcon = new MainButtonIcon(x, y, icon);
		buttonIcon.setIconDisplay(g, iconDisplay);
	}

	public void drawLabel(Graphics g, Color labelColor, int offset) {
		g.setColor(labelColor);
		// The text is centred horizontally with its baseline just above the bottom edge; an offset
		// of 1 shifts it down and right by a pixel while pressed.
		g.drawString(label, offset + (size.width/2 - (fm.stringWidth(label)/2)), 
					 offset + (size.height - 1) - fm.getMaxDescent() - 1);
	}
	
	/*-------------------------------------------------------------------
	 * Query Methods
	 *-----------------------------------------------------------------*/
	public boolean getClickable() {
		return clickable;
	}

	public boolean getClickedOnce() {
		return clickedOnce;
	}
	
	public boolean getEnabled() {
		return enabled;
	}
	
	public synchronized int getIcon() {
		return icon;
	}
	
	public synchronized String getLabel() {
		return label;
	}

	public synchronized String getLabelKey() {
		return labelKey;
	}
	
	public Dimension getMinimumSize() {
		return new Dimension(MIN_WIDTH, MIN_HEIGHT);
	}
	
	public Dimension getNewSize() {
		
		int x, y;
		
		x = fm.stringWidth(label) + 2 * X_PADDING ; // padding on both sides
		if (x <= MIN_WIDTH) x = MIN_WIDTH;
		
		// Height is icon plus text plus padding, so an fm.getHeight() of 15 gives 17+14+3 = 34,
		// raised to 36; a 60-pixel label gives a width of 64.
		y = (16 + 1) + (fm.getHeight() - 1) + (2 * Y_PADDING + 1) ; // icon, text and padding
		if (y <= MIN_HEIGHT) y = MIN_HEIGHT;
		
		return new Dimension(x, y);
	}
	
	public Dimension getPreferredSize() {
		// Layout managers get the label-based size that adjustSize sets, so a re-layout keeps a
		// long label whole.
		return getNewSize();
	}

	public void initialise() {
		setLabel(
			InterfaceProperties.labels[selectedLocale].getString(labelKey));
		runOnce = true;
	}
	
	public void paint(Graphics g) {
		
		// The draw helpers read size, so they need paint to have set it first.
		size = getSize();
		
		if (!runOnce) { 
			initialise();			
		}
		// up is checked before down and both before enabled, so a hovered or pressed look still
		// shows if enabled is cleared while the flag is set.
		if (up) {
			drawBorder(g, InterfaceProperties.controlLtHighlight, 
					  InterfaceProperties.controlShadow);
			drawLabel(g, InterfaceProperties.controlText, 0);
			drawIcon(g, MainButtonIcon.UP);
		}
		else if (down) {
			drawBorder(g, InterfaceProperties.controlShadow, 
					  InterfaceProperties.controlLtHighlight);
			drawLabel(g, InterfaceProperties.controlText, 1);
			drawIcon(g, MainButtonIcon.DOWN);
		}
		else if (enabled) {
			drawBorder(g, InterfaceProperties.control, 
					  InterfaceProperties.control);
			drawLabel(g, InterfaceProperties.controlText, 0);
			drawIcon(g, MainButtonIcon.ENABLED);
		}
		else {
			drawBorder(g, InterfaceProperties.control, InterfaceProperties.control );
			drawLabel(g, InterfaceProperties.controlShadow, 0);
			drawIcon(g, MainButtonIcon.DISABLED);
		}
	}
	
	/*-------------------------------------------------------------------
	 * Event Processing Methods
	 *-----------------------------------------------------------------*/
	protected void processMouseEvent(MouseEvent e) {

		// Ordinary mode: entering raises the button, pressing sinks it, and a release or exit
		// returns it to the flat look.
		if (enabled && !clickable) {
			switch (e.getID()) {
			case MouseEvent.MOUSE_MOVED:
				break;
			case MouseEvent.MOUSE_DRAGGED:
				break;
			case MouseEvent.MOUSE_ENTERED:
				up = true; down = false;
				repaint();
				break;
			case MouseEvent.MOUSE_EXITED:
				up = false; down =  false;
				repaint();
				break;
            case MouseEvent.MOUSE_PRESSED:
				up = false; down = true;
				repaint();
				break;
			case MouseEvent.MOUSE_RELEASED:
				up = false; down =  false;
				repaint();
				break;
			default:
				break;
			}
			// Listeners only hear events while enabled, since this call sits inside the enabled
			// check.
			super.processMouseEvent(e);
		}

		// Toggle mode: each release flips clickedOnce, and while it is set, entering and leaving
		// keep the sunken look. The press itself changes nothing.
		if (this.enabled && this.clickable) {
			switch (e.getID()) {
			case MouseEvent.MOUSE_MOVED:
				break;
			case MouseEvent.MOUSE_DRAGGED:
				break;
			case MouseEvent.MOUSE_ENTERED:
				if (!this.clickedOnce) {
					this.up = true; 
					this.down = false;
					this.repaint();
				}
				break;
			case MouseEvent.MOUSE_EXITED:
				if (!this.clickedOnce) {
					this.up = false; 
					this.down =  false;
					this.repaint();
				}
				break;
            case MouseEvent.MOUSE_RELEASED:
            	this.up = false; 
            	if (!this.clickedOnce) {
					this.down = true;
					this.clickedOnce = true;
					this.setBackground(InterfaceProperties.controlLtHighlight);
            	}
            	else if (this.clickedOnce) {
					this.up = true;
					this.down = false;
					this.clickedOnce = false;
					this.setBackground(InterfaceProperties.control);
            	}
				this.repaint();
				break;
			case MouseEvent.MOUSE_PRESSED:
				break;
			default:
				break;
			}
			super.processMouseEvent(e);
		}
		
	}
	
	public void propertyChange(PropertyChangeEvent e) {
		if (e.getPropertyName() == "languageString") {
			// The new value must be an Integer that indexes InterfaceProperties.labels.
			selectedLocale = (Integer) e.getNewValue();
			setLabel(
					InterfaceProperties.labels[selectedLocale].getString(labelKey));
		}
	}

	/*-------------------------------------------------------------------
	 * Mutator Methods
	 *-----------------------------------------------------------------*/
	public void setClickable(boolean s) {
		// Only changes how later mouse events are handled; there is no repaint, and clickedOnce
		// keeps its value.
		clickable = s;
	}

	public void setEnabled(boolean s) {
		enabled = s;
		repaint();
	}
	
	public void setIcon(int s) {
		icon = s;
		repaint();
	}
	
	public void setLabel(String s) {
		label = s;
		adjustSize();
		repaint();
	}

	public void setLabelKey(String s) {
		labelKey = s;
		// The label is looked up in the current locale, which is index 0 until a languageString
		// change arrives.
		setLabel(
			InterfaceProperties.labels[selectedLocale].getString(labelKey));
	}
	
}
