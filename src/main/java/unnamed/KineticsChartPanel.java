/*
 * Builds a two-section panel of chart recorder settings. The upper section chooses a time unit and
 * a chart speed on a slider, and the lower one chooses a y-axis range and whether a grid is shown.
 * An item listener keeps timeFactor, maxY1 and gridState in step with the choices as they change,
 * and the getters hand these values out. pixelsPerSec is computed only inside getPixelsPerSec,
 * from the slider value at that moment and the current timeFactor.
 */
package unnamed;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import caldaren.beans.ImageCanvas;
import caldaren.beans.InterfacePanel;
import caldaren.beans.Slider;
import caldaren.beans.TextFlowCanvas;
import caldaren.gui.RootPanel;

public class KineticsChartPanel
	extends RootPanel
{
	//field declarations
	private SymItem aSymItem;

	/**
	 * Divisor that turns the slider value into pixels per simulation second: 1 for seconds, 60 for
	 * minutes, 3600 for hours.
	 */
	protected int timeFactor;
	/**
	 * Holds the result of the last getPixelsPerSec call; moving the slider does not update it.
	 */
	protected float pixelsPerSec;
	/**
	 * Upper bound of the y-axis in mol/L; it stays 1.0 until a range item is chosen.
	 */
	protected float maxY1;
	protected boolean gridState;
	/**
	 * One GridBagLayout and one GridBagConstraints serve both sections.
	 * GridBagLayout.setConstraints stores a copy per component, so each component keeps the values
	 * it had when registered.
	 */
	private GridBagLayout gridbag;
	private GridBagConstraints constraints;

	InterfacePanel settingsPanel = new InterfacePanel();
	ImageCanvas settingsImage = new ImageCanvas();
	TextFlowCanvas settingsText = new TextFlowCanvas();
	Choice timeUnit = new Choice();
	Slider slider1 = new Slider();

	InterfacePanel displayPanel = new InterfacePanel();
	ImageCanvas displayImage = new ImageCanvas();
	TextFlowCanvas displayText = new TextFlowCanvas();
	Choice yAxisRange = new Choice();
	Checkbox grid = new Checkbox();

	/**
	 * The defaults match the controls' starting state: seconds as the unit, a slider range of 10,
	 * and the grid checkbox on.
	 */
	public KineticsChartPanel()
	{
		//initializations
		pixelsPerSec = 1.0f;
		timeFactor = 1;
		maxY1 = 1.0f;
		gridState = true;
		gridbag = new GridBagLayout();
		constraints = new GridBagConstraints();

		// Two rows of equal height, with settings on top and display below.
		setLayout(new GridLayout(2, 1, 0, 0));

		settingsPanel.setText("Settings");
		settingsPanel.setBorderStyle(InterfacePanel.BORDER);
		settingsPanel.setLayout(gridbag);
		add(settingsPanel);

		settingsImage.setFilename("ChartDialogAIcon32.gif");
		settingsImage.setSize(32, 32);
		// buildConstraints sets only position, span and weights, so fill, anchor and insets are
		// set again after every call; otherwise the previous component's values would carry over.
		buildConstraints(constraints, 0, 0, 1, 3, 32, 300);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.insets = new Insets(20, 20, 0, 10);
		gridbag.setConstraints(settingsImage, constraints);
		settingsPanel.add(settingsImage);

		settingsText.setText("Choose a time unit and a speed for the chart paper in the chart recorder. The time unit refers not to user time, but to simulation time.");
		settingsText.setSize(1, 1);
		buildConstraints(constraints, 1, 0, 1, 1, 200, 220);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.insets = new Insets(20, 0, 10, 10);
		gridbag.setConstraints(settingsText, constraints);
		settingsPanel.add(settingsText);

		// Index 0 is a heading, not a unit. Selecting it matches no branch in SymItem, so the unit
		// and slider stay as they were.
		timeUnit.addItem("Time unit");
		timeUnit.addItem("Seconds");
		timeUnit.addItem("Minutes");
		timeUnit.addItem("Hours");

		buildConstraints(constraints, 1, 1, 1, 1, 200, 40);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.insets = new Insets(0, 0, 10, 10);
		gridbag.setConstraints(timeUnit, constraints);
		settingsPanel.add(timeUnit);

		// Starts in seconds mode, with a range of 10 to match timeFactor 1.
		slider1.setSize(200, 30);
		slider1.setLabel("");
		slider1.setUnit("pixels per sec");
		slider1.setRange(10);
		slider1.setPercentage(10);

		buildConstraints(constraints, 1, 2, 1, 1, 200, 40);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.insets = new Insets(0, 0, 10, 10);
		gridbag.setConstraints(slider1, constraints);
		settingsPanel.add(slider1);

		displayPanel.setText("Display");
		displayPanel.setBorderStyle(InterfacePanel.BORDER);
		displayPanel.setLayout(gridbag);
		add(displayPanel);

		displayImage.setFilename("ChartDialogBIcon32.gif");
		displayImage.setSize(32, 32);
		buildConstraints(constraints, 0, 0, 1, 3, 32, 300);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.insets = new Insets(20, 20, 0, 10);
		gridbag.setConstraints(displayImage, constraints);
		displayPanel.add(displayImage);

		displayText.setText("To observe concentration changes more closely, you can change the y-axis range.");
		displayText.setSize(1, 1);
		buildConstraints(constraints, 1, 0, 1, 1, 200, 200);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.insets = new Insets(20, 0, 10, 10);
		gridbag.setConstraints(displayText, constraints);
		displayPanel.add(displayText);

		yAxisRange.addItem("y-Axis Range");
		yAxisRange.addItem("0.1 mol/L");
		yAxisRange.addItem("0.2 mol/L");
		yAxisRange.addItem("0.3 mol/L");
		yAxisRange.addItem("0.4 mol/L");
		yAxisRange.addItem("0.5 mol/L");
		yAxisRange.addItem("0.6 mol/L");
		yAxisRange.addItem("0.7 mol/L");
		yAxisRange.addItem("0.8 mol/L");
		yAxisRange.addItem("0.9 mol/L");
		yAxisRange.addItem("1.0 mol/L");

		buildConstraints(constraints, 1, 1, 1, 1, 200, 50);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.insets = new Insets(0, 0, 10, 10);
		gridbag.setConstraints(yAxisRange, constraints);
		displayPanel.add(yAxisRange);

		// Starts checked to match gridState = true.
		grid.setState(true);
		grid.setLabel("Show grid");

		buildConstraints(constraints, 1, 2, 1, 1, 200, 50);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.insets = new Insets(0, 0, 10, 10);
		gridbag.setConstraints(grid, constraints);
		displayPanel.add(grid);

		//register listeners
		aSymItem = new SymItem();
		// One SymItem handles all three controls and tells them apart by the event source.
		timeUnit.addItemListener(aSymItem);
		yAxisRange.addItemListener(aSymItem);
		grid.addItemListener(aSymItem);
	} //end KineticsChartPanel constructor

	/**
	 * The int weights are widened to double, and GridBagLayout shares extra space by their ratios
	 * within a row or column.
	 */
	private final void buildConstraints(GridBagConstraints gbc, int gridx, int gridy, int gridwidth,
		int gridheight, int weightx, int weighty)
	{
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
	} //end buildConstraints

	public boolean getGridState()
	{
		return gridState;
	} //end getGridState

	public float getMaxY1()
	{
		return maxY1;
	} //end getMaxY1

	public float getPixelsPerSec()
	{
		// For example, a slider value of 30 with minutes selected gives 30 / 60 = 0.5 pixels per
		// second; the float cast keeps the fraction.
		pixelsPerSec = (float) slider1.getValue() / timeFactor;
		return pixelsPerSec;
	} //end getPixelsPerSec

	/**
	 * Changes reach the stored fields only through item events, so a value that is never changed
	 * keeps its constructor default.
	 */
	class SymItem
		implements ItemListener
	{
		public void itemStateChanged(ItemEvent event)
		{
			Object object = event.getSource();
			int index;

			if (object == timeUnit)
			{
				index = timeUnit.getSelectedIndex();

				// Seconds get a slider range of 10, while minutes and hours both get 60, so the
				// hour setting tops out at 60 / 3600 pixels per second.
				if (index == 1)
				{
					timeFactor = 1;
					slider1.setUnit("pixels per sec");
					slider1.setRange(10);
				} //end if
				else if (index == 2)
				{
					timeFactor = 60;
					slider1.setUnit("pixels per min");
					slider1.setRange(60);
				} //end else if
				else if (index == 3)
				{
					timeFactor = 3600;
					slider1.setUnit("pixels per hr");
					slider1.setRange(60);
				} //end else if
			} //end if
			else if (object == yAxisRange)
			{
				//index n corresponds to n/10 mol/L; index 0 is the "y-Axis Range" heading, which
				//leaves the range unchanged
				if (yAxisRange.getSelectedIndex() > 0)
					maxY1 = yAxisRange.getSelectedIndex() / 10.0f;
			} //end else if
			else if (object == grid)
			{
				gridState = grid.getState();
			} //end else if
		} //end itemStateChanged
	} //end SymItem
} //end KineticsChartPanel class
