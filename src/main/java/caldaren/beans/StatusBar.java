/*
 * Shows one line of status text in a label that fills a panel framed by a sunken one-pixel border.
 * The single-cell grid stretches the label over the area inside the insets, and paint draws the
 * border in that one-pixel margin.
 */
package caldaren.beans;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;

import caldaren.gui.InterfaceProperties;
import caldaren.gui.RootLabel;
import caldaren.gui.RootPanel;

public class StatusBar extends RootPanel {
	public RootLabel label;
	public int MIN_WIDTH = 50;
	public String text;

	public StatusBar() {
		super();
		setLayout(new GridLayout(1, 1));
		label = new RootLabel();
		add(label);		
	}
	
	public Insets getInsets() {		
		// One pixel on each side keeps the label clear of the border drawn by paint.
		return new Insets(1, 1, 1, 1);
	}
	
	public Dimension getMinimumSize() {
		// Font height plus the two border pixels.
		return new Dimension(MIN_WIDTH, fm.getHeight() + 2);		
	}
	
	public String getText() {
		return text;
	}
	
	public void paint(Graphics g) {
		Dimension d = new Dimension(getSize());		
		g.setColor(InterfaceProperties.controlShadow);
		g.drawLine(0, 0, d.width - 1, 0);
		g.drawLine(0, 0, 0, d.height - 1);
		g.setColor(InterfaceProperties.controlLtHighlight);		
		g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);
		g.drawLine(d.width - 1, 0,  d.width - 1, d.height - 1);		
	}
	
	public void setText(String text) {
		this.text = text;
		// text keeps the string as given; the label shows it after a space used as padding.
		label.setText(" " + text);		
	}
}
