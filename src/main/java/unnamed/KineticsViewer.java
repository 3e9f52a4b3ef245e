package unnamed;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * Stands in for the applet viewer, which Java 17 no longer has: it gives Kinetics a Frame and an
 * AppletStub, then calls init() and start() as a browser's applet host would.
 */
public class KineticsViewer
{
	public static void main(String[] args) throws Exception
	{
		open();
	} //end main

	/**
	 * Opens the applet in its own Frame, 600 x 400 as an applet tag would size it, and returns it.
	 */
	static Kinetics open() throws Exception
	{
		Frame frame = new Frame("Kinetics");
		Kinetics kinetics = new Kinetics();

		// init() climbs the parents of the applet to find the Frame that owns its dialogs.
		frame.add(kinetics);
		// Resolving ".." against the class file's URL gives the folder above its package, which is
		// the root the classes load from. The stub is set before init() so any getCodeBase() or
		// getImage() call made there has a host to answer it.
		kinetics.setStub(new Host(new URL(Kinetics.class.getResource("Kinetics.class"), "..")));
		kinetics.init();
		// This must come before pack(), which sizes the frame to fit this preferred size.
		kinetics.setPreferredSize(new Dimension(600, 400));
		frame.pack();
		frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent event)
			{
				// Closing the window ends the VM, not just the frame.
				System.exit(0);
			} //end windowClosing
		});
		frame.setVisible(true);
		// start() comes only after the frame is shown, as a browser starts an applet after
		// displaying it.
		kinetics.start();
		return kinetics;
	} //end open

	/**
	 * The host's side of the applet: its code base is the root its classes were loaded from, and
	 * images load through the Toolkit.
	 */
	static class Host implements AppletStub, AppletContext
	{
		private final URL codeBase;

		Host(URL codeBase)
		{
			this.codeBase = codeBase;
		} //end Host constructor

		public boolean isActive() { return true; }
		/**
		 * There is no document and there are no parameters, so the applet sees every parameter as
		 * absent.
		 */
		public URL getDocumentBase() { return null; }
		public URL getCodeBase() { return codeBase; }
		public String getParameter(String name) { return null; }
		/**
		 * One object serves as both the stub and the context.
		 */
		public AppletContext getAppletContext() { return this; }
		public void appletResize(int width, int height) {}

		public AudioClip getAudioClip(URL url) { return null; }
		public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
		public Applet getApplet(String name) { return null; }
		public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
		public void showDocument(URL url) {}
		public void showDocument(URL url, String target) {}
		public void showStatus(String status) {}
		public void setStream(String key, InputStream stream) {}
		public InputStream getStream(String key) { return null; }
		public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
	} //end Host
} //end KineticsViewer
