/*
 * Paints one piece of the bevelled border around a tabbed area, chosen by style: the LEFT or RIGHT
 * edge, the BASE with both sides and a doubled bottom edge, or a top piece with gaps left open
 * where tab headers meet it. Any other style paints nothing, and each setter repaints at once.
 */
package caldaren.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

public final class TabBorder extends RootCanvas {
		
	private int style, tab1Width, tab2Width;
	public final static int LEFT = 0;
	public final static int RIGHT = 1;
	public final static int BASE = 2;
	public final static int TOP_LEFT = 3;
	public final static int TOP_RIGHT = 4;
		
	public final void paint(Graphics g) {
		Dimension d = getSize();
		switch(this.style) {
			case LEFT: {
				g.setColor(controlLtHighlight);
				g.drawLine(0,0,0,d.height-1);
				break;
			}
			case RIGHT: {
				g.setColor(controlShadow);
				g.drawLine(d.width-2,0,d.width-2,d.height-1);
				g.setColor(Color.black);
				g.drawLine(d.width-1,0,d.width-1,d.height);
				break;
			}
			case BASE: {
				g.setColor(controlLtHighlight);
				g.drawLine(0,0,0,d.height-1);
				g.setColor(controlShadow);
				g.drawLine(d.width-2,0,d.width-2,d.height-2);
				g.setColor(Color.black);
				g.drawLine(d.width-1,0,d.width-1,d.height-1);
				g.setColor(controlShadow);
				g.drawLine(1,d.height-2,d.width-2,d.height-2);
				g.setColor(Color.black);
				g.drawLine(0,d.height-1,d.width-1,d.height-1);
				break;
			}
			case TOP_LEFT: {
				g.setColor(controlLtHighlight);
				// The top line starts at tab1Width so the span under the first tab stays open;
				// tab1Width 50 on a 200-wide piece draws x 50 to 200.
				g.drawLine(this.tab1Width,0,d.width,0);
				g.setColor(Color.black);
				g.drawLine(d.width-1,0,d.width-1,d.height-1);
				g.setColor(controlShadow);
				g.drawLine(d.width-2,1,d.width-2,d.height-1);
				g.setColor(controlLtHighlight);
				g.drawLine(0,0,0,d.height-1);
				break;
			}
			case TOP_RIGHT: {
				g.setColor(controlLtHighlight);
				g.drawLine(0,0,this.tab1Width,0);
				// Two segments leave the second tab's span open: tab1Width 50 and tab2Width 60
				// draw 0 to 50 and 110 to the width.
				g.drawLine(this.tab1Width+this.tab2Width,0,d.width,0);
				g.setColor(Color.black);
				g.drawLine(d.width-1,0,d.width-1,d.height-1);
				g.setColor(controlShadow);
				g.drawLine(d.width-2,1,d.width-2,d.height-1);
				g.setColor(controlLtHighlight);
				g.drawLine(0,0,0,d.height-1);
				break;
			}
			default:
		}
	}

	public final void setStyle(int s) {
		this.style = s;
		repaint();
	}
		
	public final void setTab1Width(int w) {
		this.tab1Width = w;
		repaint();
	}
	
	public final void setTab2Width(int w) {
		this.tab2Width = w;
		repaint();
	}
}
