/*
 * Word-wraps text into lines narrower than the canvas and draws them flush left. paint redoes the
 * wrap on each call, using the fields as scratch state reset at its start, and reads text
 * directly, so setText must come before the first paint.
 */
package caldaren.beans;

import java.awt.Dimension;
import java.awt.Graphics;

import caldaren.gui.RootCanvas;

public class TextFlowCanvas extends RootCanvas {
	private int baseline, start, end, groupLength,  i;
	private String text, group;

    public void drawText(Graphics g, String s, int y) {
		g.drawString(s, 0,  y);
	}
	
    public String getText() {
        return text;
    }

	public void paint(Graphics g) {		
        Dimension d = getSize();             
        // Full line height; line i's baseline sits at i times this.
        group = ""; baseline = fm.getDescent() + fm.getLeading() + fm.getAscent();
        start = 0; end = 0; groupLength = 0; i = 1;      

		while (true) {					
			// Each group keeps its trailing space.
			end = text.indexOf(' ', start);		// index of next space
							
			if (end < 0) {
				// no more spaces
				groupLength = fm.stringWidth(group.concat(text.substring(start)));
				// The last word joins the current line, or if that reaches the width, goes alone
				// on the next line.
				if (groupLength >= d.width) {
					drawText(g, group, i * baseline);
					drawText(g, text.substring(start), (i + 1) * baseline);
				} else {				
				  group = group.concat(text.substring(start));
				  drawText(g, group, i * baseline);					  
				}
				break;  				
			} else {
				groupLength = fm.stringWidth(group.concat(text.substring(start, end + 1)));					
				// At width 100, a group "the quick " of 60 px plus "brown " of 45 px makes 105, so
				// "the quick " is drawn and "brown " starts the next line.
				if (groupLength >= d.width) {
					drawText(g, group, i * baseline);
					groupLength = 0; 
					group = text.substring(start, end + 1);
					i++;
				}
				else {												
					group = group.concat(text.substring(start, end + 1));
				}							
				start = end + 1;				
			}
		}		
    }

    public void setText(String text) {
        this.text = text;
        repaint();
    }
}
