/*
 * Drives the Kinetics applet end to end through the events a user's clicks would post. Each test
 * opens a fresh applet with KineticsViewer.open, waits for the chart paper's first drawing, and
 * then works the buttons, checkboxes, choices and text fields through Ui so their listeners run on
 * the event thread. Assertions read public fields directly and private ones by reflection, from
 * the chart recorder, the gas view, the panels and both dialogs. After each test, close stops both
 * run threads and disposes the Frame. The helpers at the end each set a component's state on the
 * event thread and then post the event that a real change would raise.
 */
package unnamed;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.util.Arrays;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import caldaren.beans.ChartDialog;
import caldaren.beans.Slider;
import caldaren.beans.StatusBar;
import caldaren.gui.InterfaceProperties;

import static org.junit.Assert.*;
import static unnamed.Ui.*;

/**
 * The applet's jobs, each started as KineticsViewer starts it and driven by the events of a
 * user's clicks.
 */
public class KineticsTest
{
	/**
	 * A new applet for each test, set by open and released by close.
	 */
	private Kinetics kin;

	@Before
	public void open() throws Exception
	{
		kin = KineticsViewer.open();
		// Tests read the paper's width and bitmap, so setup polls until the paper's runOnce flag
		// reads true.
		waitFor("the chart paper to be drawn", () -> Boolean.TRUE.equals(field(paper(), "runOnce")));
	} //end open

	@After
	public void close() throws Exception
	{
		kin.stop();
		// The chart recorder runs its own thread, so it is stopped apart from the applet.
		kin.cr.stop();
		// KineticsViewer.open adds the applet straight to its Frame, so the parent cast holds.
		edt(() -> ((Frame) kin.getParent()).dispose());
	} //end close

	@Test
	public void opensWithTheDefaultReaction() throws Exception
	{
		// 600 x 400 comes from the preferred size that KineticsViewer.open sets before pack.
		assertEquals(new Dimension(600, 400), kin.getSize());
		assertTrue(kin.gas.isShowing());
		assertEquals(50, field(kin.gas, "numberOfMolecules"));
		// The entries run A, B, C, D, as the first-order check below shows A turning into C.
		assertArrayEquals(new double[] {0.5, 0, 0, 0}, kin.integrals.getConcentration(), 1e-9);
		assertEquals(0.5f, kin.cr.getMaxY1(), 0f);
		assertEquals(0.5f, kin.cr.getMaxY2(), 0f);
		assertButtons(true, false, false);
		assertEquals("Applet ready.", kin.statusBar.getText());
		assertBars("Order = 1", "T = 298K", "Ea = 65 kJ.mol-1");
	} //end opensWithTheDefaultReaction

	@Test
	public void startRunsTheReaction() throws Exception
	{
		// The time is taken before the click, so the elapsed time covers the whole run.
		long begun = System.currentTimeMillis();
		release(kin.start);
		assertEquals("Reaction simulation running . . .", kin.statusBar.getText());
		assertButtons(false, true, true);
		assertFalse(kin.wizard.getEnabled());
		waitFor("t to pass 5", () -> kin.t >= 5);
		// Each step sleeps 100 ms, so t never runs ahead of the clock.
		assertTrue(kin.t <= (System.currentTimeMillis() - begun) / 100 + 1);
		// The chart keeps its own clock, apart from the applet's t.
		waitFor("the chart's clock", () -> number(kin.cr, "simulationClockTick") >= 5);
		// More entries than the paper is wide means the recording has gone past one screenful.
		waitFor("the chart to record", () -> field(kin.cr, "dataFile1") != null
			&& ((Vector) field(kin.cr, "dataFile1")).size() > paper().getWidth());

		// Pausing freezes t, so the closed-form values below are computed at the same t the run
		// reached.
		release(kin.pause);
		double k = kin.calculateK(298, 65);
		assertEquals(0.040, k, 0.001);
		// First order: [A] = 0.5 e^(-kt), for example about 0.409 at t = 5 with k = 0.040.
		double a = 0.5 * Math.exp(-k * kin.t);
		assertArrayEquals(new double[] {a, 0, 0.5 - a, 0}, kin.integrals.getConcentration(), 1e-9);
		double[] rates = (double[]) field(kin.gas, "initialRate");
		// The initial rate is k times 0.5. A falls and C rises at that same rate, so both entries
		// match.
		assertEquals(0.0198, rates[0], 0.00005);
		assertEquals(0.0198, rates[2], 0.00005);
		// The chart plots [A] and [C], each on its axis' scale.
		assertEquals((int) (a * (Float) field(kin.cr, "pixelsPerUnitY1")), field(kin.cr, "y1"));
		assertEquals((int) ((0.5 - a) * (Float) field(kin.cr, "pixelsPerUnitY2")), field(kin.cr, "y2"));
	} //end startRunsTheReaction

	@Test
	public void pauseStopsScrollsBackAndResumes() throws Exception
	{
		release(kin.start);
		waitFor("t to pass 5", () -> kin.t >= 5 && number(kin.cr, "t") >= 5);
		// The threads are read before the click, because pausing sets kin.runner to null.
		Thread runner = kin.runner;
		Thread chartRunner = (Thread) field(kin.cr, "runner");
		release(kin.pause);
		assertEquals("Reaction simulation paused . . .", kin.statusBar.getText());
		assertNull(kin.runner);
		assertFalse(runner.isAlive() || chartRunner.isAlive());
		// The 200 ms lets a step still under way finish before t is read.
		Thread.sleep(200);
		int t = kin.t;
		int chartT = number(kin.cr, "t");
		Scrollbar s = (Scrollbar) field(kin.cr, "s");
		assertTrue(s.isEnabled());
		// The scroll range ends at the chart's current time.
		assertEquals(chartT, s.getMaximum());
		// If t and the chart's t stay the same over another 300 ms, both runs have stopped.
		Thread.sleep(300);
		assertEquals(t, kin.t);
		assertEquals(chartT, number(kin.cr, "t"));

		int[] paused = pixels();
		// setValue raises no AdjustmentEvent, so the next line posts one as a drag would.
		edt(() -> s.setValue(0));
		user(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 0));
		assertEquals(kin.cr.calculateTime(0), ((Label) field(kin.cr, "timeLabel")).getText());
		// After scrolling back to 0, the paper draws something other than the paused view.
		assertFalse(Arrays.equals(paused, pixels()));

		// A second click on Pause resumes the run.
		release(kin.pause);
		assertEquals("Reaction simulation running . . .", kin.statusBar.getText());
		assertFalse(s.isEnabled());
		// Resuming goes on from the paused t, rather than starting again at 0.
		waitFor("the run to go on from the same t", () -> kin.t > t && number(kin.cr, "t") > chartT);
	} //end pauseStopsScrollsBackAndResumes

	@Test
	public void resetClearsTheRunAndTheChart() throws Exception
	{
		release(kin.start);
		waitFor("t to pass 3", () -> kin.t >= 3 && number(kin.cr, "t") >= 3);
		release(kin.reset);
		// The wait gives the stopped threads time to finish their last step.
		Thread.sleep(300);
		assertEquals(0, kin.t);
		assertEquals(0, number(kin.cr, "t"));
		// After reset, the recording holds one entry for each pixel of the paper's width.
		assertEquals(paper().getWidth(), ((Vector) field(kin.cr, "dataFile1")).size());
		assertArrayEquals(new double[] {0.5, 0, 0, 0}, kin.integrals.getConcentration(), 1e-9);
		assertButtons(true, false, false);
		assertTrue(kin.wizard.getEnabled() && kin.chart.getEnabled());
		assertEquals("Reaction simulation and chart recorded reset.", kin.statusBar.getText());
	} //end resetClearsTheRunAndTheChart

	@Test
	public void wizardFinishAppliesTheReaction() throws Exception
	{
		WizardDialogKinetics w = openWizard();
		// kab makes the rate law k[A][B], as the finish panel shows below.
		choose(w.startPanel.kab);
		user(action(w.next));
		// Index 6 gives [A] = 0.3 and index 4 gives [B] = 0.2, as the finish labels confirm.
		select(w.panel1.concA, 6);
		select(w.panel1.concB, 4);
		type(w.panel1.temp, "50");
		// A temperature of 50 reads back as 100, and so does an empty field.
		assertEquals(100, w.panel1.getT());
		type(w.panel1.temp, "");
		assertEquals(100, w.panel1.getT());
		type(w.panel1.temp, "350");
		type(w.panel1.actEnergy, "50");
		user(action(w.next));
		// Trace 1 follows reactant B and trace 2 follows product D.
		choose(w.panel2.reactantB1);
		choose(w.panel2.productD2);
		user(action(w.next));
		assertTrue(w.finish.isEnabled());
		assertEquals("Rate = k[A][B]", w.finishPanel.rateTypeLabel.getText());
		assertEquals("[A] = 0.3 mol.dm-3", w.finishPanel.concLabelA.getText());
		assertEquals("[B] = 0.2 mol.dm-3", w.finishPanel.concLabelB.getText());
		assertEquals("T = 350K", w.finishPanel.tempLabel.getText());
		assertEquals("Ea = 50 kJ.mol-1", w.finishPanel.actEnergyLabel.getText());
		assertEquals("Trace1: Reactant B   /   Trace2: Product D", w.finishPanel.substanceLabel.getText());

		user(action(w.finish));
		waitForStatus("Reaction parameters changed. Applet ready.");
		assertBars("Order = 2", "T = 350K", "Ea = 50 kJ.mol-1");
		assertEquals(0.3f, kin.cr.getMaxY1(), 1e-6f);
		assertEquals(0.3f, kin.cr.getMaxY2(), 1e-6f);
		// Colour indexes 1 and 3 match substances B and D.
		assertEquals(InterfaceProperties.rootHashColor[1], kin.cr.getColorY1());
		assertEquals(InterfaceProperties.rootHashColor[3], kin.cr.getColorY2());
		assertArrayEquals(new double[] {0.3, 0.2, 0, 0}, kin.integrals.getConcentration(), 1e-9);
		assertEquals(50, field(kin.gas, "numberOfMolecules"));
		assertButtons(true, false, false);

		// k is about 345 at 350 K and 50 kJ/mol, so B is used up well before t = 25.
		release(kin.start);
		// With k near 345, B is used up long before t = 25.
		waitFor("t to pass 25", () -> kin.t >= 25);
		release(kin.pause);
		// All 0.2 of B is gone, leaving 0.3 - 0.2 = 0.1 of A and making 0.2 each of C and D.
		assertArrayEquals(new double[] {0.1, 0, 0.2, 0.2}, kin.integrals.getConcentration(), 1e-9);
	} //end wizardFinishAppliesTheReaction

	@Test
	public void wizardCancelOrClosingKeepsTheReaction() throws Exception
	{
		WizardDialogKinetics w = openWizard();
		// kaa makes the rate law k[A][A].
		choose(w.startPanel.kaa);
		user(action(w.next));
		type(w.panel1.temp, "500");
		user(action(w.next));
		// none1 leaves trace 1 with no substance.
		choose(w.panel2.none1);
		user(action(w.next));
		assertEquals("Rate = k[A][A]", w.finishPanel.rateTypeLabel.getText());
		assertEquals("[B] = 0.00 mol.dm-3", w.finishPanel.concLabelB.getText());
		assertEquals("Trace1: None   /   Trace2: Product C", w.finishPanel.substanceLabel.getText());
		// Cancel leaves the bars at the defaults.
		user(action(w.cancel));
		waitForStatus("Applet ready.");
		assertBars("Order = 1", "T = 298K", "Ea = 65 kJ.mol-1");

		// Finish with no first trace applies the rest and keeps that trace's colour.
		int colorY1 = kin.cr.getColorY1();
		// The same dialog reopens with the cancelled kaa, 500 K and no-trace choices, so three
		// Next clicks reach Finish with them.
		openWizard();
		for (int i = 0; i < 3; i++)
			user(action(w.next));
		user(action(w.finish));
		waitForStatus("Reaction parameters changed. Applet ready.");
		// This time those choices take effect. Ea stays 65 because it was never changed.
		assertBars("Order = 2", "T = 500K", "Ea = 65 kJ.mol-1");
		assertEquals(colorY1, kin.cr.getColorY1());

		// Closing the window cancels too, even after an earlier Finish.
		openWizard();
		user(action(w.next));
		type(w.panel1.temp, "700");
		// Closing with 700 K typed must leave 500 K in place.
		user(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
		waitForStatus("Applet ready.");
		assertFalse(w.isShowing());
		assertBars("Order = 2", "T = 500K", "Ea = 65 kJ.mol-1");
	} //end wizardCancelOrClosingKeepsTheReaction

	@Test
	public void chartDialogOkAppliesTheSettings() throws Exception
	{
		KineticsChartPanel p = openChartDialog().panel1;
		// The slider lays out at its own height, and after the dialog is widened it draws into a
		// buffer of its new width.
		assertEquals(26, p.slider1.getHeight());
		// The slider is painted once at its first width, so it already has a buffer before the
		// resize.
		edt(() -> p.slider1.paint(p.slider1.getGraphics()));
		// Resizing, layout and painting run in one event-thread job, so the paint sees the new
		// layout.
		edt(() -> {
			kin.chartDialog.setSize(420, 480);
			kin.chartDialog.validate();
			p.slider1.paint(p.slider1.getGraphics());
		});
		// The offscreen buffer was rebuilt at the slider's new width.
		assertEquals(p.slider1.getWidth(), ((Image) field(p.slider1, "offscr")).getWidth(null));
		select(p.timeUnit, 2);
		// The heading item leaves the unit in minutes.
		select(p.timeUnit, 0);
		// Half speed, with the unit in minutes, gives the 30 pixels per minute checked below.
		edt(() -> p.slider1.setPercentage(50));
		// Index 2 sets both y axes to 0.2.
		select(p.yAxisRange, 2);
		edt(() -> p.grid.setState(false));
		// setState raises no ItemEvent, so one is posted by hand.
		user(new ItemEvent(p.grid, ItemEvent.ITEM_STATE_CHANGED, p.grid, ItemEvent.DESELECTED));
		user(action((Button) field(kin.chartDialog, "ok")));
		waitForStatus("Chart recorder parameters changed. Applet ready.");
		// 30 pixels per minute
		assertEquals(0.5f, kin.cr.getPixelsPerSec(), 1e-6f);
		assertEquals(0.2f, kin.cr.getMaxY1(), 1e-6f);
		assertEquals(0.2f, kin.cr.getMaxY2(), 1e-6f);
		assertFalse(kin.cr.getGridState());
		// OK sets the chart clock back to 0.
		assertEquals(0, number(kin.cr, "simulationClockTick"));
	} //end chartDialogOkAppliesTheSettings

	@Test
	public void chartDialogCancelOrClosingKeepsTheSettings() throws Exception
	{
		KineticsChartPanel p = openChartDialog().panel1;
		// Index 9 is chosen and then cancelled, so the range stays at 0.5.
		select(p.yAxisRange, 9);
		user(action((Button) field(kin.chartDialog, "cancel")));
		waitForStatus("Applet ready.");
		assertEquals(0.5f, kin.cr.getMaxY1(), 0f);

		// p is still this dialog's panel, because the dialog object is reused.
		openChartDialog();
		select(p.yAxisRange, 2);
		user(action((Button) field(kin.chartDialog, "ok")));
		waitForStatus("Chart recorder parameters changed. Applet ready.");
		openChartDialog();
		select(p.yAxisRange, 9);
		// Closing the window discards index 9, so the 0.2 applied by OK stays.
		user(new WindowEvent(kin.chartDialog, WindowEvent.WINDOW_CLOSING));
		waitForStatus("Applet ready.");
		assertEquals(0.2f, kin.cr.getMaxY1(), 1e-6f);
	} //end chartDialogCancelOrClosingKeepsTheSettings

	@Test
	public void rightAxisRedrawsItsNewRange() throws Exception
	{
		Component axis = (Component) field(kin.cr, "rightAxis");
		Robot robot = new Robot();
		Rectangle area = new Rectangle(axis.getLocationOnScreen(), axis.getSize());
		// The wait ends once the axis's top-left pixel on screen is not opaque black. That is
		// taken to mean the axis has been painted.
		waitFor("the axis to be drawn", () -> robot.createScreenCapture(area).getRGB(0, 0) != 0xFF000000);
		int[] before = grab(robot, area);
		edt(() -> kin.cr.setMaxY2(0.2f));
		// The check passes on any change in the captured pixels.
		waitFor("the axis to show 0.200", () -> !Arrays.equals(before, grab(robot, area)));
	} //end rightAxisRedrawsItsNewRange

	@Test
	public void relabelsByLocaleIndex() throws Exception
	{
		// Index 0, sent as languageString, relabels components in English.
		PropertyChangeEvent english = new PropertyChangeEvent(this, "languageString", null, 0);
		// The "?" label shows that the event, not the earlier state, set "Pause".
		edt(() -> kin.pause.setLabel("?"));
		edt(() -> kin.pause.propertyChange(english));
		assertEquals("Pause", kin.pause.getLabel());
		// A label wider than a button's minimum widens the button, and the re-layout keeps it so.
		edt(() -> kin.wizard.setLabel("Reaction Wizard"));
		// The button widens past the width of its text.
		assertTrue(kin.wizard.getWidth() > kin.wizard.fm.stringWidth("Reaction Wizard"));
		Slider slider = kin.chartDialog.panel1.slider1;
		slider.setLabel("?");
		slider.propertyChange(english);
		assertEquals("Speed:", field(slider, "label"));

		Button ok = (Button) field(kin.chartDialog, "ok");
		ok.setLabel("?");
		// setLocale(0) on each dialog relabels its buttons and title.
		kin.chartDialog.setLocale(0);
		assertEquals("OK", ok.getLabel());
		assertEquals("Parameters and options", kin.chartDialog.getTitle());
		kin.wizardDialog.setLocale(0);
		assertEquals("Save graph to applet", kin.wizardDialog.getTitle());
	} //end relabelsByLocaleIndex

	/**
	 * The flags are given in the order Start, Pause, Reset.
	 */
	private void assertButtons(boolean start, boolean pause, boolean reset)
	{
		assertEquals(start, kin.start.getEnabled());
		assertEquals(pause, kin.pause.getEnabled());
		assertEquals(reset, kin.reset.getEnabled());
	} //end assertButtons

	/**
	 * Checks each bar's text and that the bar is wide enough to show it whole.
	 */
	private void assertBars(String order, String t, String ea)
	{
		StatusBar[] bars = {kin.orderBar, kin.TBar, kin.EaBar};
		String[] texts = {order, t, ea};

		for (int i = 0; i < bars.length; i++)
		{
			assertEquals(texts[i], bars[i].getText());
			// The text is measured with one leading space, against two pixels less than the bar's
			// width.
			assertTrue(texts[i] + " fits", bars[i].fm.stringWidth(" " + texts[i]) <= bars[i].getWidth() - 2);
		} //end for
	} //end assertBars

	private WizardDialogKinetics openWizard() throws Exception
	{
		release(kin.wizard);
		// The dialog can show after the click's event is handled, so this polls.
		waitFor("the wizard", kin.wizardDialog::isShowing);
		return kin.wizardDialog;
	} //end openWizard

	private ChartDialog openChartDialog() throws Exception
	{
		release(kin.chart);
		waitFor("the chart dialog", kin.chartDialog::isShowing);
		return kin.chartDialog;
	} //end openChartDialog

	private void waitForStatus(String text) throws Exception
	{
		waitFor("status " + text, () -> text.equals(kin.statusBar.getText()));
	} //end waitForStatus

	private Component paper()
	{
		return (Component) field(kin.cr, "paper");
	} //end paper

	private int[] pixels()
	{
		// The clone keeps a snapshot, so a later redraw can be compared against it.
		return ((int[]) field(field(paper(), "bitmap"), "pixels")).clone();
	} //end pixels

	private static int[] grab(Robot robot, Rectangle area)
	{
		BufferedImage shot = robot.createScreenCapture(area);
		// The pixels come back row by row, with one row of area.width per scan line.
		return shot.getRGB(0, 0, area.width, area.height, null, 0, area.width);
	} //end grab

	private static int number(Object owner, String name)
	{
		// This fails with ClassCastException if the field does not hold an Integer.
		return (Integer) field(owner, name);
	} //end number

	private static ActionEvent action(Button button)
	{
		// The action command is the button's label, as a click would give.
		return new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel());
	} //end action

	private static void choose(Checkbox box) throws Exception
	{
		edt(() -> box.setState(true));
		// setState fires no listeners, so the matching ItemEvent is posted after it.
		user(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, ItemEvent.SELECTED));
	} //end choose

	private static void select(Choice choice, int index) throws Exception
	{
		edt(() -> choice.select(index));
		// The event carries the item's text, as a real selection does.
		user(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, choice.getItem(index), ItemEvent.SELECTED));
	} //end select

	private static void type(TextField field, String text) throws Exception
	{
		edt(() -> field.setText(text));
		// setText is followed by a posted TextEvent, so the field's listener reads the new text.
		user(new TextEvent(field, TextEvent.TEXT_VALUE_CHANGED));
	} //end type
} //end KineticsTest
