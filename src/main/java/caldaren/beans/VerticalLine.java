/*
 * Draws an etched vertical line: two one-pixel lines down the middle of the component, dark left
 * and light right for a groove, swapped into a ridge when bevel is set.
 */
package caldaren.beans;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import caldaren.gui.InterfaceProperties;
import caldaren.gui.RootCanvas;

public class VerticalLine extends RootCanvas {
	private boolean bevel;
	/**
	 * The lines sit at width / 2 and width / 2 + 1, so a width of 3 puts them at x 1 and 2.
	 */
	private static final int WIDTH = 3;
    private static final int MIN_HEIGHT = 1;
    
    public boolean getBevel() {
        return bevel;
    }

    public Dimension getMinimumSize() {
        return (new Dimension(WIDTH, MIN_HEIGHT));
    }	    

    public void paint(Graphics g) {
        Dimension d = getSize();
        int middle = d.width / 2;
        Color leftColor = InterfaceProperties.controlShadow;
        Color rightColor = InterfaceProperties.controlLtHighlight;
       
        if (bevel) {      
			leftColor = InterfaceProperties.controlLtHighlight;
			rightColor = InterfaceProperties.controlShadow;
        }
 
		g.setColor(leftColor);            
		g.drawLine(middle, 0, middle, d.height - 1);
		
		g.setColor(rightColor);                    
		g.drawLine(middle + 1, 0, middle + 1, d.height - 1);       	   	
    }

    public void setBevel(boolean bevel) {
        // No repaint here; the new look appears on the next paint.
        this.bevel = bevel;
    }
}
