/*
 * Gives a Panel the control background and default font, or 9-point Geneva when
 * OperatingSystem.isMacintosh() is true, keeping fm in step with whichever of the two fonts is
 * set.
 */
package caldaren.gui;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Panel;

import caldaren.utils.OperatingSystem;

public class RootPanel extends Panel implements InterfaceProperties {

	private int i;	
	private boolean insets, down;
	public FontMetrics fm;
	
	public RootPanel() {
		setBackground(control);
		setFont(defaultFont);
		fm = getFontMetrics(defaultFont);
		if(OperatingSystem.isMacintosh()) {
			Font newFont = new Font("Geneva", Font.PLAIN, 9);
			setFont(newFont);
			fm = getFontMetrics(newFont);
		}
	}

}
