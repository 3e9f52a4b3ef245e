/*
 * Gives a Label the control background and default font, or 9-point Geneva when
 * OperatingSystem.isMacintosh() is true; fm always matches the font finally set.
 */
package caldaren.gui;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Label;

import caldaren.utils.OperatingSystem;

public class RootLabel extends Label implements InterfaceProperties {
	
	public FontMetrics fm;
	
	public RootLabel() {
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
