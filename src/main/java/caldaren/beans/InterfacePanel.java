/*
 * Paints a panel with one of five border styles picked by an int constant, the BORDER style also
 * drawing a caption set into the frame. Setters store the value and call repaint, and paint reads
 * borderStyle and text afresh on each pass.
 */
package caldaren.beans;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import caldaren.gui.InterfaceProperties;
import caldaren.gui.RootPanel;

public class InterfacePanel extends RootPanel {
	
	private int borderSize;
	private int borderStyle;
	private String text = "";
	/**
	 * Values accepted by setBorderStyle; any other value falls to the default case and paint draws
	 * nothing.
	 */
	public static final int NONE = 0;
	public static final int DOWN = 1;
	public static final int UP = 2;
	public static final int BORDER = 3;
	public static final int FLAT = 4;


	/*-------------------------------------------------------------------
	 * Query Methods
	 *-----------------------------------------------------------------*/
	public int getBorderSize() {
		return borderSize;
	}

	public int getBorderStyle() {
        return borderStyle;
	}

	public String getText() {
		return text;
	}
	
	/*-------------------------------------------------------------------
	 * Paint Methods
	 *-----------------------------------------------------------------*/
	public void paint(Graphics g) {

		Dimension dim = getSize();
		int inset = 0;
		
		switch (borderStyle) {

		case NONE:
			g.setColor(InterfaceProperties.control);
			break;

		// A shadow outline with the bottom and right edges redrawn light gives a sunken look; UP
		// mirrors this with the top and left edges.
		case DOWN:
			this.setBackground(Color.white);
			g.setColor(InterfaceProperties.controlShadow);
			g.drawRect(0,0,dim.width-1,dim.height-1);
			g.setColor(InterfaceProperties.controlLtHighlight);
			g.drawLine(0, dim.height-1, dim.width-1, dim.height-1);
			g.drawLine(dim.width-1, 0, dim.width-1, dim.height-1);
			break;

		case UP:
			this.setBackground(Color.white);
			g.setColor(InterfaceProperties.controlShadow);
			g.drawRect(0,0,dim.width-1,dim.height-1);
			g.setColor(InterfaceProperties.controlLtHighlight);
			g.drawLine(0, 0, dim.width-1, 0);
			g.drawLine(0, 0, 0, dim.height-1);
			break;
		
		case BORDER:
			this.setBackground(InterfaceProperties.control);
			// The frame is inset by half of fm.getHeight() so the caption straddles its top edge;
			// with a height of 14 the inset is 7, and a 100x50 panel gets a frame at (7,7) that is
			// 85 wide and 35 high.
			inset = fm.getHeight()/2;
            g.setColor(InterfaceProperties.controlLtHighlight);
			g.drawRect(inset,inset,dim.width-1-2*inset,dim.height-1-2*inset);
			g.setColor(InterfaceProperties.controlShadow);
			// The shadow copy sits one pixel up and left of the light one, giving a grooved double
			// line.
			g.drawRect(inset-1,inset-1,dim.width-1-2*inset,dim.height-1-2*inset);
			g.setColor(InterfaceProperties.control);
			// Blanks a strip two pixels wider than the caption so the frame line does not run
			// through the text.
			g.fillRect(inset+5,0,fm.stringWidth(text)+2,fm.getHeight()*2);
			g.setColor(InterfaceProperties.controlText);
			// The text starts one pixel inside the blanked strip, and a baseline of inset-1 plus
			// half the ascent puts it roughly across the frame line.
			g.drawString(text,inset+5+1,inset-1+fm.getAscent()/2);
			break;

		case FLAT:
			g.setColor(InterfaceProperties.controlShadow);
			g.drawRect(0,0,dim.width-1,dim.height-1);
			break;

		default:
			break;
		}
	}
	
	/*-------------------------------------------------------------------
	 * Mutator Methods
	 *-----------------------------------------------------------------*/
	public void setBorderSize(int borderSize) {
		this.borderSize = borderSize;
		repaint();
	}
	
	/**
	 * There is no range check: a value outside NONE to FLAT is stored and paints nothing.
	 */
	public void setBorderStyle(int borderStyle) {
		this.borderStyle = borderStyle;
		repaint();
	}
	
	public void setText(String text) {
		this.text = text;
		repaint();
	}
	
}
