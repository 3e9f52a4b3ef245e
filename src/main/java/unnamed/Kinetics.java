/*
 * Runs an applet that simulates a reaction and plots concentration against time. init sets default
 * conditions and gets the rate constant k from an Arrhenius formula. It then builds the dialogs,
 * the Gas view, the ChartRecorder and a row of status bars, and draws time step 0. A worker thread
 * started by the start button calls display with a rising time step. display asks RateIntegrals
 * for concentrations and percentages and hands them to the Gas view, whose property-change events
 * are relayed to the chart recorder. Closing the wizard or chart dialog copies its values back
 * into the applet, and reset stops the thread and redraws time 0.
 */
package unnamed;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import caldaren.beans.ChartDialog;
import caldaren.beans.ChartRecorder;
import caldaren.beans.HorizontalLine;
import caldaren.beans.InterfacePanel;
import caldaren.beans.MainButton;
import caldaren.beans.MainButtonIcon;
import caldaren.beans.StatusBar;
import caldaren.beans.VerticalLine;
import caldaren.gui.InterfaceProperties;
import caldaren.gui.RootPanel;
import caldaren.utils.DecimalPlaces;
import caldaren.utils.GridBagConstraintsD;

public class Kinetics extends Applet
	implements Runnable
{
	/**
	 * The check on runner means a second call while running starts no second thread. t is not
	 * cleared here, so after a pause the run carries on from the current time step, and the
	 * initial rates are recomputed on every start.
	 */
	public void buttonStart()
	{
		if (runner == null)
		{
			runner = new Thread(this);
			runner.start();
			cr.start();
			calculateInitialRates();
		} //end if
	} //end buttonStart

	/**
	 * Uses a fresh RateIntegrals, separate from the integrals field that display uses. It
	 * evaluates at time 1 and turns each entry into its change from the starting amount, and these
	 * become the initial rates given to the Gas view.
	 */
	public void calculateInitialRates()
	{
		RateIntegrals rp = new RateIntegrals();

		rp.function(r1Init, r2Init, r1Order, r2Order, k, 1);

		double[] c = rp.getConcentration();
		// Entry 0 is taken against r1Init and entry 1 against r2Init, giving the change over the
		// first time unit.
		c[0] = r1Init - c[0];
		c[1] = r2Init - c[1];
		gas.setInitialRates(c);
	} //end calculateInitialRates

	//Arrhenius equation, with Ea converted from kJ.mol-1 to J.mol-1
	public double calculateK(int temperature, int Ea)
	{
		// Worked example with the init defaults T = 298 and Ea = 65: f = -65000 / (8.3145 * 298) ≈
		// -26.23, exp(f) ≈ 4.0e-12, and with A = 1e10 the result is k ≈ 0.040. R and A must hold
		// values before the first call.
		double f;

		f = (-1 * (double) Ea * 1000) / (R * temperature);
		return A * Math.exp(f);
	} //end calculateK

	void chartDialog_closed()
	{
		// Both y maxima take the panel's single maxY1 value, so the two traces share one scale.
		// The recorder is reset only after all four settings are applied.
		if (chartDialog.getValueChanged()) //if the values have been modified
		{
			cr.setPixelsPerSec(chartDialog.panel1.getPixelsPerSec());
			cr.setMaxY1(chartDialog.panel1.getMaxY1());
			cr.setMaxY2(chartDialog.panel1.getMaxY1());
			cr.setGridState(chartDialog.panel1.getGridState());
			cr.reset();
			statusBar.setText("Chart recorder parameters changed. Applet ready.");
		} //end if
		else
			statusBar.setText("Applet ready.");
	} //end chartDialog_closed

	void chart_mouseReleased(MouseEvent event)
	{
		statusBar.setText("Changing chart recorder parameters . . .");
		// The dialog's result is applied later in chartDialog_closed, which SymWindow calls when
		// the dialog closes.
		chartDialog.show();
	} //end chart_mouseReleased

	public void display(int time)
	{
		// The integrals receive the initial amounts, orders, k and the time step on every call
		// rather than the previous step's result, which lets reset draw time 0 directly.
		integrals.function(r1Init, r2Init, r1Order, r2Order, k, time);
		// The molecule count scales with the total starting concentration: 0.5 + 0.0 mol/L gives
		// 50.
		gas.setNumberOfMolecules((int) (100 * (r1Init + r2Init)));
		gas.setPercent(integrals.getPercentage());
		gas.setConc(integrals.getConcentration());
		gas.runSimulation();
	} //end display

	public void init()
	{
		//set applet layout to GridBagLayout
		setLayout(new GridBagLayout());
		setBackground(SystemColor.control);
		setSize(600, 400);
		// Defaults are one reactant at 0.5 mol/L, first order in it, no second reactant, 298 K and
		// 65 kJ/mol. R and A must be set here before calculateK reads them.
		r1Init = 0.5;
		r2Init = 0.0;
		r1Order = 1;
		r2Order = 0;
		T = 298;
		Ea = 65; //in KJ.mol-1
		R = 8.3145;
		A = 10000000000.0;
		k = calculateK(T, Ea);
		// Substance indices; they later pick the chart colours and are passed to the Gas view in
		// reset.
		substance1 = 0;
		substance2 = 2;

		//find the enclosing Frame
		anchorpoint = this.getParent();

		// The modal dialogs need an owning Frame, so this climbs the parent chain from the applet
		// until it reaches one.
		while (!(anchorpoint instanceof Frame))
			anchorpoint = ((Component)anchorpoint).getParent();

		//center the dialog
		Dimension screenSize = getToolkit().getScreenSize();

		//create the ChartDialog, set the location and dimensions
		chartDialog = new ChartDialog((Frame)anchorpoint, "Chart recorder", true);
		chartDialog.setSize(320, 480);
		// Centres the dialog on the screen, with offsets of about half its size: 150 and 240 for
		// 320 × 480.
		chartDialog.setLocation(screenSize.width/2 - 150, screenSize.height/2 - 240);

		//create the WizardDialog, set the location and dimensions
		wizardDialog = new WizardDialogKinetics((Frame)anchorpoint, "Reaction Wizard", true, this);
		wizardDialog.setSize(500, 410);
		wizardDialog.setLocation(screenSize.width/2 - 250, screenSize.height/2 - 205);

		//create objects
		integrals = new RateIntegrals();
		dp = new DecimalPlaces();
		dp.setDecimalPlaces(2); //set decimal places

		// Starting percentages, with the first entry at 100 and the other three at 0, until
		// display(0) at the end of init supplies computed values.
		int[] gasPercent = new int[4];
		gasPercent[0] = 100;

		//add controls to the layout
		add(start, new GridBagConstraintsD(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 2, 0, 2), 0, 0));

		// pause acts as a toggle between paused and running. It starts disabled and is enabled
		// only by start_mouseReleased.
		pause.setClickable(true);
		pause.setIcon(MainButtonIcon.ICON_PAUSE);
		pause.setEnabled(false);
		pause.setLabelKey("pause");
		add(pause, new GridBagConstraintsD(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 2), 0, 0));
		reset.setIcon(MainButtonIcon.ICON_RESET);
		reset.setEnabled(false);
		reset.setLabelKey("reset");
		add(reset, new GridBagConstraintsD(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 2), 0, 0));
		add(verticalLine1, new GridBagConstraintsD(3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(1, 2, 1, 0), 0, 0));
		verticalLine1.setBounds(182, 4, 3, 34);
		wizard.setIcon(MainButtonIcon.ICON_WIZARD);
		wizard.setLabelKey("wizard");
		add(wizard, new GridBagConstraintsD(4, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 2), 0, 0));
		chart.setIcon(MainButtonIcon.ICON_EDIT);
		chart.setLabelKey("chart");
		add(chart, new GridBagConstraintsD(5, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 2), 0, 0));
		add(horizontalLine1, new GridBagConstraintsD(0, 0, 7, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		horizontalLine1.setBounds(0, 0, 600, 3);
		add(horizontalLine2, new GridBagConstraintsD(0, 2, 7, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		horizontalLine2.setBounds(0, 39, 600, 3);

		add(panel1, new GridBagConstraintsD(0, 3, 7, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 2, 0, 2), 0, 0));
		panel1.setBackground(Color.white);
		panel1.setBorderStyle(InterfacePanel.DOWN);
		panel1.setLayout(new GridBagLayout());

		//create gas component
		gas = new Gas();
		gas.setBackground(Color.white);
		gas.setTitle("Reaction Simulation");
		gas.setSize(280, 324);
		gas.setPercent(gasPercent);
		panel1.add(gas, new GridBagConstraintsD(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(10, 2, 0, 2), 0, 0));

		//create chart recorder
		cr = new ChartRecorder();
		cr.setBackground(Color.magenta);
		cr.setTitle("Concentration vs. Time");
		cr.setMaxY1(0.5f);
		cr.setMaxY2(0.5f);
		panel1.add(cr, new GridBagConstraintsD(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(20, 2, 0, 2), 0, 0));

		// barPanel has no layout manager, so the four bars below are positioned by hand in one
		// row.
		barPanel.setLayout(null);

		// Each bar is as wide as a sample string for the widest value it is expected to show,
		// measured with that bar's font metrics.
		int tWidth = TBar.fm.stringWidth(" T = 1000K ");
		int eaWidth = EaBar.fm.stringWidth(" Ea = 1000kJ.mol-1 ");
		int orderWidth = orderBar.fm.stringWidth(" Order = 200");
		// The status text gets what is left of the applet width after the three fixed bars and a
		// 10-pixel margin. Every bar is the font height plus 6 pixels tall.
		int statusWidth = getSize().width - 10 - orderWidth - tWidth - eaWidth;

		statusBar.setBounds(0, 0, statusWidth, statusBar.fm.getHeight() + 6);
		barPanel.add(statusBar);
		orderBar.setBounds(statusWidth, 0, orderWidth, orderBar.fm.getHeight() + 6);
		barPanel.add(orderBar);
		TBar.setBounds(statusWidth + orderWidth, 0, tWidth, TBar.fm.getHeight() + 6);
		barPanel.add(TBar);
		EaBar.setBounds(statusWidth + orderWidth + tWidth, 0, eaWidth, EaBar.fm.getHeight() + 6);
		barPanel.add(EaBar);
		add(barPanel, new GridBagConstraintsD(0, 4, 7, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));

		//register listeners to handle events
		SymMouse symMouse = new SymMouse(this);
		// A single listener serves all five buttons and dispatches on the event source; the same
		// applies to SymWindow for both dialogs.
		start.addMouseListener(symMouse);
		pause.addMouseListener(symMouse);
		reset.addMouseListener(symMouse);
		wizard.addMouseListener(symMouse);
		chart.addMouseListener(symMouse);

		SymWindow symWindow = new SymWindow(this);
		wizardDialog.addWindowListener(symWindow);
		chartDialog.addWindowListener(symWindow);

		// Relays the Gas view's property changes to the chart recorder.
		SymPropertyChange symPropertyChange = new SymPropertyChange();
		gas.addPropertyChangeListener(symPropertyChange);

		statusBar.setText("Applet ready.");
		updateBars();
		t = 0;
		// Draws the initial state without starting the worker thread.
		display(t);
	} //end init

	void pause_mouseReleased(MouseEvent event)
	{
		// true is handled as a pause and false as a resume. reset stays disabled while paused and
		// is re-enabled on resume.
		if (pause.getClickedOnce())
		{
			reset.setEnabled(false);
			// stop() waits for the worker thread to end, so no display call is still running when
			// the chart is stopped.
			stop();
			cr.stop();
			statusBar.setText("Reaction simulation paused . . .");
		} //end if
		else if (pause.getClickedOnce() == false)
		{
			reset.setEnabled(true);
			buttonStart();
			cr.start();
			statusBar.setText("Reaction simulation running . . .");
		} //end else if
	} //end pause_mouseReleased

	public void reset()
	{
		// Stops and joins the worker first, so it cannot call display while the Gas view and chart
		// are being reset. Afterwards t returns to 0, the buttons return to their idle state, and
		// time 0 is drawn with the current parameters.
		stop();
		gas.setSubstance1(substance1);
		gas.setSubstance2(substance2);
		gas.reset();
		cr.stop();
		cr.reset();
		t = 0;
		start.setEnabled(true);
		pause.setEnabled(false);
		reset.setEnabled(false);
		wizard.setEnabled(true);
		chart.setEnabled(true);
		display(0);
		updateBars();
	} //end reset

	void reset_mouseReleased(MouseEvent event)
	{
		reset();
		statusBar.setText("Reaction simulation and chart recorded reset.");
	} //end reset_mouseReleased

	public void run()
	{
		// Runs until stop() clears runner. Each pass advances one simulation time unit about
		// every 100 ms.
		while (runner == Thread.currentThread()) 
		{ 
			// t is shared with reset, which sets it back to 0 only after stop has ended this loop.
			t++; 
			display(t); 
			try { Thread.sleep(100); }
			catch (InterruptedException e) {}
		} //end while
	} //end run

	class SymPropertyChange implements PropertyChangeListener
	{
		public void propertyChange(PropertyChangeEvent e)
		{
			Object object = e.getSource();

			if (object == gas)
				cr.propertyChange(e);
		} //end propertyChange
	} //end SymPropertyChange

	void start_mouseReleased(MouseEvent event)
	{
		// While running, only pause and reset are usable. wizard and chart stay disabled so the
		// parameters cannot change under the running thread.
		start.setEnabled(false);
		pause.setEnabled(true);
		reset.setEnabled(true);
		wizard.setEnabled(false);
		chart.setEnabled(false);
		buttonStart();
		statusBar.setText("Reaction simulation running . . .");
	} //end start_mouseReleased

	public void stop()
	{
		if (runner != null)
		{
			// run() checks runner on each pass, so the interrupt ends its sleep and the join waits
			// for the step in hand. runner is nulled so buttonStart can create a new thread.
			Thread thread = runner;
			runner = null;
			thread.interrupt();
			try { thread.join(); }
			catch (InterruptedException e) {}
		} //end if
	} //end stop

	public void updateBars()
	{
		// The overall order is the sum of both reactant orders, so 1 + 0 shows "Order = 1".
		orderBar.setText("Order = " + (r1Order + r2Order));
		TBar.setText("T = " + T + "K");
		EaBar.setText("Ea = " + Ea + " kJ.mol-1");
	} //end updateBars

	void wizardDialog_closed()
	{
		// Without a change, only the status text is updated and the simulation is left as it was.
		if (wizardDialog.valueChanged == true)
		{
			r1Order = wizardDialog.startPanel.getR1Order();
			r2Order = wizardDialog.startPanel.getR2Order();
			r1Init = wizardDialog.panel1.getR1Init();

			// A second-reactant order of 0 is treated as a single reactant, so its initial amount
			// is forced to 0 whatever the panel holds.
			if (r2Order == 0) //if only one reactant
				r2Init = 0.0;
			else
				r2Init = wizardDialog.panel1.getR2Init();

			T = wizardDialog.panel1.getT();
			Ea = wizardDialog.panel1.getEa();
			// k is recomputed here, the only place besides init, because T or Ea may have changed.
			k = calculateK(T, Ea);
			gas.setTemperature(T);

			// Both y maxima take the larger initial concentration, so 0.5 and 0.3 give 0.5. On a
			// tie the else branch uses r2Init, which is the same value.
			if (r1Init > r2Init)
			{
				cr.setMaxY1((float) r1Init);
				cr.setMaxY2((float) r1Init);
			} //end if
			else
			{
				cr.setMaxY1((float) r2Init);
				cr.setMaxY2((float) r2Init);
			} //end else

			substance1 = wizardDialog.panel2.getSubstance1();
			substance2 = wizardDialog.panel2.getSubstance2();
			// Substance indices select the trace colours and are also pushed to the gas view in
			// reset(). None (-1) has no colour, so that trace keeps its old one.
			if (substance1 >= 0)
				cr.setColorY1(InterfaceProperties.rootHashColor[substance1]);
			if (substance2 >= 0)
				cr.setColorY2(InterfaceProperties.rootHashColor[substance2]);
			// reset puts the new parameters into effect: it stops any run, passes the substances
			// to the Gas view and draws time 0.
			reset();
			statusBar.setText("Reaction parameters changed. Applet ready.");
		} //end if
		else
			statusBar.setText("Applet ready.");
	} //end wizardDialog_closed

	void wizard_mouseReleased(MouseEvent event)
	{
		statusBar.setText("Changing reaction parameters . . .");
		// The wizard's start panel is reset before each showing, and again on a frame close in
		// SymWindow.
		wizardDialog.resetStartPanel();
		wizardDialog.show();
	} //end wizard_mouseReleased

	//declarations and initializations of fields
	private Object anchorpoint;
	protected ChartDialog chartDialog;
	WizardDialogKinetics wizardDialog;

	/**
	 * Initial concentrations and orders of the two reactants, read by display and
	 * calculateInitialRates on each call.
	 */
	private double r1Init;
	private double r2Init;
	private int r1Order;
	private int r2Order;
	/**
	 * Rate constant from calculateK, set only in init and wizardDialog_closed.
	 */
	private double k;

	private double A; //collision frequency
	private double R; //gas constant
	private int T; //temperature in kelvin
	private int Ea; //activation energy in KJ.mol-1

	/**
	 * When non-negative, used as indices into InterfaceProperties.rootHashColor.
	 */
	private int substance1;
	private int substance2;

	MainButton start = new MainButton();
	MainButton pause = new MainButton();
	MainButton reset = new MainButton();
	MainButton wizard = new MainButton();
	MainButton chart = new MainButton();

	VerticalLine verticalLine1 = new VerticalLine();
	HorizontalLine horizontalLine1 = new HorizontalLine();
	HorizontalLine horizontalLine2 = new HorizontalLine();

	InterfacePanel panel1 = new InterfacePanel();

	StatusBar statusBar = new StatusBar();
	StatusBar orderBar = new StatusBar();
	StatusBar TBar = new StatusBar();
	StatusBar EaBar = new StatusBar();
	RootPanel barPanel = new RootPanel();

	RateIntegrals integrals;
	DecimalPlaces dp;

	//make it a separate thread
	volatile Thread runner;
	/**
	 * Current simulation time step, advanced by run and set back to 0 by reset.
	 */
	int t;
	Gas gas;
	ChartRecorder cr;

	/**
	 * Static nested class that holds its applet explicitly. It compares the event source with each
	 * button field and calls the matching *_mouseReleased method.
	 */
	static class SymMouse extends MouseAdapter
	{
		private final Kinetics owner;

		SymMouse(Kinetics owner)
		{
			this.owner = owner;
		} //end SymMouse constructor

		public void mouseReleased(MouseEvent event)
		{
			Object object = event.getSource();

			if (object == owner.start)
				owner.start_mouseReleased(event);
			else if (object == owner.pause)
				owner.pause_mouseReleased(event);
			else if (object == owner.reset)
				owner.reset_mouseReleased(event);
			else if (object == owner.wizard)
				owner.wizard_mouseReleased(event);
			else if (object == owner.chart)
				owner.chart_mouseReleased(event);
		} //end mouseReleased
	} //end SymMouse

	/**
	 * Routes dialog closes to wizardDialog_closed or chartDialog_closed; events from any other
	 * window are ignored.
	 */
	static class SymWindow extends WindowAdapter
	{
		private final Kinetics owner;

		SymWindow(Kinetics owner)
		{
			this.owner = owner;
		} //end SymWindow constructor

		public void windowClosed(WindowEvent event)
		{
			Object object = event.getSource();

			if (object == owner.wizardDialog)
				owner.wizardDialog_closed();
			else if (object == owner.chartDialog)
				owner.chartDialog_closed();
		} //end windowClosed

		/**
		 * Closing via the window frame cancels the dialog and disposes it, which fires
		 * windowClosed and so runs the matching *_closed handler.
		 */
		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();

			if (object == owner.wizardDialog)
			{
				owner.wizardDialog.resetStartPanel();
				owner.wizardDialog.cancel_ActionPerformed();
			} //end if
			else if (object == owner.chartDialog)
			{
				// Clearing the flag before dispose makes chartDialog_closed treat a frame close as
				// no change.
				owner.chartDialog.setValueChanged(false);
				owner.chartDialog.dispose();
			} //end else if
		} //end windowClosing
	} //end SymWindow
} //end Kinetics
