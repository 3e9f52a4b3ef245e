/*
 * Paints one tab header as a bevelled outline with its text centred. style picks FRONT, drawn up
 * to the top edge, or BACK, whose outline and text sit INDENT (two) pixels lower. For BACK tabs,
 * tabOrder FIRST shifts the left edge and top line two pixels right, and LAST adds the right-hand
 * shadow and black edge. Each setter stores its value and repaints.
 */
package caldaren.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

public final class Tab extends RootCanvas {

	private String text;
	private int style, tabOrder, padding;
	private static final int INDENT = 2;
	
	public final static int FRONT = 0;
	public final static int BACK = 1;
	public final static int FIRST = 0;
	public final static int LAST = 1;
	
	public final String getText() {
		return this.text;
	}
	
	public final void paint(Graphics g) {
		Dimension d = getSize();
		int offset = 0;
		
		switch(style) {
			case FRONT: {
				g.setColor(controlLtHighlight);
				g.drawLine(0,INDENT,0,d.height);
				g.drawLine(1,1,1,1);
				g.drawLine(INDENT,0,d.width-INDENT-1,0);
				g.setColor(controlShadow);
				g.drawLine(d.width-INDENT,INDENT,d.width-INDENT,d.height);
				g.setColor(Color.black);
				g.drawLine(d.width-INDENT,1,d.width-INDENT,1);
				g.drawLine(d.width-INDENT+1,INDENT,d.width-INDENT+1,d.height);
				// Centres the string: a 60-wide tab and a 20-wide string give x = 30 - 10 = 20,
				// and the baseline sits half the ascent below the middle.
				g.drawString(this.text, (d.width/2)-(fm.stringWidth(text)/2), ((d.height/2)+(fm.getAscent()/2)));
				break;
			}
			case BACK: {
				switch(this.tabOrder) {
					case FIRST: {
						offset = 2;
						break;
					}
					case LAST: {
						g.setColor(controlShadow);
						g.drawLine(d.width-INDENT,INDENT+1,d.width-INDENT,d.height);
						g.setColor(Color.black);
						g.drawLine(d.width-INDENT,INDENT+1,d.width-INDENT,INDENT+1);
						g.drawLine(d.width-INDENT+1,INDENT+2,d.width-INDENT+1,d.height);
						break;
					}
				}
				g.setColor(controlLtHighlight);
				g.drawLine(0+offset,INDENT+2,0+offset,d.height);
				g.drawLine(1+offset,INDENT+1,1+offset,INDENT+1);
				g.drawLine(INDENT+offset,INDENT,d.width-INDENT-1+offset,INDENT);
				g.setColor(Color.black);
				// Two pixels lower than the FRONT text, in step with the lowered outline.
				g.drawString(this.text, (d.width/2)-(fm.stringWidth(text)/2), ((d.height/2)+(fm.getAscent()/2))+2);
				break;
			}
		}
	}

	public final void setPadding(int p) {
		this.padding = p;
		repaint();
	}
	
	public final void setStyle(int s) {
		this.style = s;
		repaint();
	}
	
	public final void setTabOrder(int t) {
		this.tabOrder = t;
		repaint();
	}

	public final void setText(String s) {
		this.text = s;
		repaint();
	}
	

}
