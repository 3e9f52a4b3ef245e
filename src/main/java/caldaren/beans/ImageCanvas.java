package caldaren.beans;

import java.awt.Graphics;
import java.awt.Image;

import caldaren.gui.RootCanvas;

/**
 * Draws an image that is loaded by file name relative to this class.
 */
public class ImageCanvas extends RootCanvas {

	private Image img;

	public void paint(Graphics g) {
		g.drawImage(img, 0, 0, this);
	}

	public void setFilename(String filename) {
		// The name resolves against the package of the runtime class, so a subclass looks in its
		// own package rather than this one's.
		img = getToolkit().getImage(getClass().getResource(filename));
		repaint();
	}

}
