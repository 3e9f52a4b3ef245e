package unnamed;

import java.awt.Frame;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import static org.junit.Assert.*;
import static unnamed.Ui.*;

/**
 * The parts that callers use on their own: the settings folder and the gas view.
 */
public class PartsTest
{
	@Test
	public void folderStoresEachSettingsTable()
	{
		FolderKinetics folder = new FolderKinetics();
		Hashtable defaults = folder.getCurrentFile();
		folder.createFile(1, 1, 0.3, 0.2, 350, 50, 1, 3);

		assertEquals(Map.of("r1Order", 1, "r2Order", 1, "r1Init", 0.3, "r2Init", 0.2, "T", 350, "Ea", 50,
			"substance1", 1, "substance2", 3), folder.getCurrentFile());
		assertEquals(200, defaults.get("Ea"));
		assertEquals(298, defaults.get("T"));
	} //end folderStoresEachSettingsTable

	@Test
	public void gasAnimatesOnItsOwnThread() throws Exception
	{
		Frame frame = new Frame();
		Gas gas = new Gas();
		AtomicInteger y1 = new AtomicInteger();
		AtomicInteger y2 = new AtomicInteger();

		gas.setSize(280, 324);
		gas.setTitle("Gas");
		gas.setPercent(new int[] {100, 0, 0, 0});
		gas.setConc(new double[] {0.5, 0, 0.25, 0});
		gas.setNumberOfMolecules(50);
		gas.addPropertyChangeListener(e -> {
			if ("y1Value".equals(e.getPropertyName()) && e.getNewValue().equals(0.5f))
				y1.incrementAndGet();
			if ("y2Value".equals(e.getPropertyName()) && e.getNewValue().equals(0.25f))
				y2.incrementAndGet();
		});
		frame.add(gas);
		frame.pack();
		frame.setVisible(true);
		waitFor("the gas view", gas::isShowing);

		gas.start();
		waitFor("the first frames", () -> y1.get() >= 2 && y2.get() >= 2);
		Molecule molecule = ((Molecule[]) field(gas, "gasParticle"))[0];
		double x = molecule.x;
		double y = molecule.y;
		waitFor("more frames", () -> y1.get() >= 10 && y2.get() >= 10);
		assertTrue(molecule.x != x || molecule.y != y);

		asleep((Thread) field(gas, "runner"));
		gas.stop();
		Thread.sleep(200);
		int frames = y1.get();
		Thread.sleep(300);
		assertEquals(frames, y1.get());
		frame.dispose();
	} //end gasAnimatesOnItsOwnThread
} //end PartsTest
