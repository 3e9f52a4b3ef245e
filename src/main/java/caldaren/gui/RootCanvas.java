/*
 * Gives a canvas the control background and default font, switching to 9-point Geneva when
 * OperatingSystem.isMacintosh() is true; subclasses measure text through fm.
 */
package caldaren.gui;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;

import caldaren.utils.OperatingSystem;

public class RootCanvas extends Canvas implements InterfaceProperties {
	
	public FontMetrics fm;
	
	public RootCanvas() {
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
