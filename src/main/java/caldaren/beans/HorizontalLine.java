/*
 * Draws a two-pixel etched line across the middle of the component, dark over light by default and
 * light over dark when bevel is set, for a raised look.
 */
package caldaren.beans;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import caldaren.gui.InterfaceProperties;
import caldaren.gui.RootCanvas;

public class HorizontalLine extends RootCanvas{

	private boolean bevel;
	
	private static final int HEIGHT = 3;
	private static final int MIN_WIDTH = 1;
	
	public boolean getBevel(){
		return bevel;
	}
	
	/**
	 * A height of 3 puts the middle row at 1, so both drawn rows (1 and 2) fit.
	 */
	public Dimension getMinimumSize() {
		return new Dimension(MIN_WIDTH, HEIGHT);
	}
			
	public void paint(Graphics g){
		Dimension d = getSize();
		
		// The line starts at the middle row.
		int h = d.height / 2;
		
		Color topColor = InterfaceProperties.controlShadow;
		Color bottomColor = InterfaceProperties.controlLtHighlight;
		
		// Swapping the two colours turns the sunken groove into a raised ridge.
		if(bevel){
			bottomColor = InterfaceProperties.controlShadow;
			topColor = InterfaceProperties.controlLtHighlight;
		}
		
		g.setColor(topColor);
	 	g.drawLine(0, h, d.width - 1, h);
		g.setColor(bottomColor);
		g.drawLine(0, h + 1, d.width - 1, h + 1);
	}
	
	public void setBevel(boolean state){
		bevel = state;
	}
}
