/*
 * Shows one image from the applet's code base inside a sunken bevel, asking for 140 by 300.
 */
package caldaren.gui;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

public class WizardGraphic extends RootCanvas {
		
	private Image img;
	
	public WizardGraphic(Applet superParent, String imageFile) {
		MediaTracker mt = new MediaTracker(superParent);		
		img = superParent.getImage(superParent.getCodeBase(), imageFile);
		mt.addImage(img,0);
		try {
			// Blocks construction until the image has loaded or failed, so paint has it; an
			// interrupt is swallowed and construction goes on.
			mt.waitForAll();
		} catch(InterruptedException e) {
		}
	}
	
	public Dimension getMinimumSize() {
		return new Dimension(140,300);
	}
	
	public Dimension getPreferredSize() {
		return getMinimumSize();
	}
	
	public void paint(Graphics g) {
		// The fixed minimum size, not getSize, sets the frame, so it stays 140 by 300.
		Dimension d = getMinimumSize();
		g.drawImage(img, 1, 1, this);
		g.setColor(controlShadow);
		g.drawLine(0,0,d.width-1,0);
		g.drawLine(0,0,0,d.height-1);
		g.setColor(controlLtHighlight);
		g.drawLine(0,d.height-1,d.width-1,d.height-1);
		g.drawLine(d.width-1,1,d.width-1,d.height-1);
	}

}
