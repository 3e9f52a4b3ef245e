package unnamed;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import caldaren.beans.ChartPaper;
import caldaren.beans.InterfacePanel;

import static org.junit.Assert.*;
import static unnamed.Ui.*;

/**
 * The parts that callers use on their own: the settings folder, the gas view and the beans that
 * draw the panels and the chart paper.
 */
public class PartsTest
{
	@Test
	public void folderStoresEachSettingsTable()
	{
		FolderKinetics folder = new FolderKinetics();
		// This table keeps its values after createFile, which makes a new current table rather
		// than changing this one.
		Hashtable defaults = folder.getCurrentFile();
		folder.createFile(1, 1, 0.3, 0.2, 350, 50, 1, 3);

		assertEquals(Map.of("r1Order", 1, "r2Order", 1, "r1Init", 0.3, "r2Init", 0.2, "T", 350, "Ea", 50,
			"substance1", 1, "substance2", 3), folder.getCurrentFile());
		assertEquals(200, defaults.get("Ea"));
		assertEquals(298, defaults.get("T"));
	} //end folderStoresEachSettingsTable

	/**
	 * A two-minute timeout stops the test if the animation thread never produces frames.
	 */
	@Test(timeout = 120000)
	public void gasAnimatesOnItsOwnThread() throws Exception
	{
		Frame frame = new Frame();
		Gas gas = new Gas();
		AtomicInteger y1 = new AtomicInteger();
		AtomicInteger y2 = new AtomicInteger();
		int[] percent = {100, 0, 0, 0};

		gas.setSize(280, 324);
		gas.setTitle("Gas");
		gas.setPercent(percent);
		gas.setConc(new double[] {0.5, 0, 0.25, 0});
		gas.setNumberOfMolecules(50);
		gas.addPropertyChangeListener(e -> {
			// The values arrive as Float: y1 carries [A] (0.5) and y2 carries [C] (0.25).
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
		// Each frame counts its molecules from the percentages and leaves them as they were.
		assertArrayEquals(new int[] {100, 0, 0, 0}, percent);

		gas.destroy();
		// After destroy() no more frames arrive.
		int frames = y1.get();
		Thread.sleep(300);
		assertEquals(frames, y1.get());
		// A second destroy() must not throw.
		gas.destroy();
		frame.dispose();
	} //end gasAnimatesOnItsOwnThread

	@Test
	public void gasKeepsItsBoxAndItsMolecules() throws Exception
	{
		Frame frame = new Frame();
		Gas gas = new Gas();

		gas.setSize(280, 324);
		gas.setTitle("Gas");
		gas.setPercent(new int[] {100, 0, 0, 0});
		gas.setConc(new double[] {2, 0, 0, 0});
		// Two moles are more molecules than the view holds, in a box of 0.8 times the molar volume.
		gas.setAmount(2.0);
		gas.setVolume(0.8 * 0.022405942);
		frame.add(gas);
		frame.pack();
		frame.setVisible(true);
		waitFor("the gas view", gas::isShowing);

		edt(gas::runSimulation);
		// The box stays 120 wide after a reset and a second run.
		assertEquals(120, ((Rectangle) field(gas, "box")).width);
		edt(gas::reset);
		edt(gas::runSimulation);
		assertEquals(120, ((Rectangle) field(gas, "box")).width);
		frame.dispose();
	} //end gasKeepsItsBoxAndItsMolecules

	@Test
	public void panelsDrawAtAnySize() throws Exception
	{
		// A border with no caption yet.
		InterfacePanel panel = new InterfacePanel();
		panel.setSize(100, 60);
		panel.setBorderStyle(InterfacePanel.BORDER);
		// The panel must paint with a border and no caption yet.
		panel.paint(new BufferedImage(100, 60, BufferedImage.TYPE_INT_RGB).getGraphics());

		// A grid on a plot whose height is a multiple of four.
		Frame frame = new Frame();
		ChartPaper paper = new ChartPaper();
		frame.setLayout(null);
		frame.add(paper);
		// 136 = 4 × 34 above the bottom margin.
		paper.setBounds(0, 0, 200, paper.getBottomMargin() + 136);
		frame.setSize(300, 300);
		frame.setVisible(true);
		waitFor("the chart paper to be drawn", () -> Boolean.TRUE.equals(field(paper, "runOnce")));
		edt(() -> paper.drawGrid(0));
		frame.dispose();
	} //end panelsDrawAtAnySize
} //end PartsTest
