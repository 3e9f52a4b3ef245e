/*
 * Third wizard page, where the user picks which two concentration series to plot. Like
 * WizardPanelOne, it empties and detaches the main container inherited from WizardStartPanel, then
 * rebuilds it as two side-by-side bordered columns. Each column is a radio group of five
 * checkboxes: None, Reactant A, Reactant B, Product C and Product D. One shared listener turns the
 * clicked box into a code in substance1 or substance2: -1 for None and 0 to 3 for A, B, C and D.
 * Callers read the codes through the getters.
 */
package unnamed;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import caldaren.beans.InterfacePanel;

public class WizardPanelTwo extends WizardStartPanel {

	private InterfacePanel trace1;
	private InterfacePanel trace2;	
	protected Checkbox none1;
	protected Checkbox reactantA1;
	protected Checkbox reactantB1;
	protected Checkbox productC1;
	protected Checkbox productD1;
	protected Checkbox none2;
	protected Checkbox reactantA2;
	protected Checkbox reactantB2;
	protected Checkbox productC2;
	protected Checkbox productD2;
	protected CheckboxGroup cbg1;
	protected CheckboxGroup cbg2;
	private SymItem aSymItem;
	protected int substance1;
	protected int substance2;
	private GridBagLayout gridbag;
	private GridBagConstraints constraints;
	
	
	public WizardPanelTwo() {
	
		super();
	
		// Set the properties of this container	
		this.setSize(300, 300);
		
		// Destroy the main container, not all needed	
		main.removeAll();			
		main.invalidate();			
		// Detaching main here and adding it back below resets the center of the BorderLayout that
		// the superclass set up.
		this.remove(main);

		// Set initial values
		substance1 = 0;
		// The defaults match the boxes created checked below: Reactant A (code 0) in trace 1 and
		// Product C (code 2) in trace 2.
		substance2 = 2;
		
		// Handle layout
		gridbag = new GridBagLayout();
		// One GridBagConstraints object is reused for all ten boxes. GridBagLayout.setConstraints
		// stores a copy, so later changes to it don't move boxes already placed.
		constraints = new GridBagConstraints();
		
		// Set the instruction text of the WizardStartPanel
		textLabel.setText("Choose which reactant or product concentrations to plot.");
		
		// Set the layout of the main container	
		main.setLayout(new GridLayout(1, 2));	
		this.add(main);
		
		// Interface container 1	
		trace1 = new InterfacePanel();
		trace1.setText("Chart trace 1");
		trace1.setBorderStyle(InterfacePanel.BORDER);
		// The same GridBagLayout also lays out trace2. The layout keeps its constraints per
		// component, so each column's boxes keep their own rows.
		trace1.setLayout(gridbag);	
		main.add(trace1);
	
 		// Radio group 1
		cbg1 = new CheckboxGroup();
		none1 = new Checkbox("None", false, cbg1);
		// buildConstraints sets only position, span and weights. Because the object is shared,
		// fill, anchor and insets are set again for every box, or they would carry over from the
		// previous one.
		buildConstraints(constraints, 0, 0, 1, 1, 100, 100);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.WEST;	
		// The first row gets a 20 pixel top inset, the middle rows 10, and the last row (Product
		// D) a 20 pixel bottom inset, framing the group inside its border.
		constraints.insets = new Insets(20, 20, 10, 10);	
		gridbag.setConstraints(none1, constraints);
		trace1.add(none1);
		// Passing true with cbg1 makes Reactant A the one selected box in group 1; a CheckboxGroup
		// allows at most one selected member.
		reactantA1 = new Checkbox("Reactant A", true, cbg1);
		buildConstraints(constraints, 0, 1, 1, 1, 100, 100);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(10, 20, 10, 10);
		gridbag.setConstraints(reactantA1, constraints);
		trace1.add(reactantA1);
		reactantB1 = new Checkbox("Reactant B", false, cbg1);
		buildConstraints(constraints, 0, 2, 1, 1, 100, 100);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(10, 20, 10, 10);
		gridbag.setConstraints(reactantB1, constraints);
		trace1.add(reactantB1);
		productC1 = new Checkbox("Product C", false, cbg1);
		buildConstraints(constraints, 0, 3, 1, 1, 100, 100);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(10, 20, 10, 10);
		gridbag.setConstraints(productC1, constraints);
		trace1.add(productC1);
		productD1 = new Checkbox("Product D", false, cbg1);
		buildConstraints(constraints, 0, 4, 1, 1, 100, 100);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(10, 20, 20, 10);
		gridbag.setConstraints(productD1, constraints);
		trace1.add(productD1);

		// Interface container 2	
		trace2 = new InterfacePanel();
		trace2.setText("Chart trace 2");
		trace2.setBorderStyle(InterfacePanel.BORDER);
		// trace2 shares the gridbag layout with trace1 and repeats the same five-row placement.
		trace2.setLayout(gridbag);	
		main.add(trace2);
	
 		// Radio group 2
		cbg2 = new CheckboxGroup();
		none2 = new Checkbox("None", false, cbg2);
		buildConstraints(constraints, 0, 0, 1, 1, 100, 100);
		constraints.fill = GridBagConstraints.NONE;	
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(20, 20, 10, 10);
		gridbag.setConstraints(none2, constraints);
		trace2.add(none2);
		reactantA2 = new Checkbox("Reactant A", false, cbg2);
		buildConstraints(constraints, 0, 1, 1, 1, 100, 100);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(10, 20, 10, 10);
		gridbag.setConstraints(reactantA2, constraints);
		trace2.add(reactantA2);
		reactantB2 = new Checkbox("Reactant B", false, cbg2);
		buildConstraints(constraints, 0, 2, 1, 1, 100, 100);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(10, 20, 10, 10);
		gridbag.setConstraints(reactantB2, constraints);
		trace2.add(reactantB2);
		// Product C starts selected in group 2, in line with substance2 = 2.
		productC2 = new Checkbox("Product C", true, cbg2);
		buildConstraints(constraints, 0, 3, 1, 1, 100, 100);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(10, 20, 10, 10);
		gridbag.setConstraints(productC2, constraints);
		trace2.add(productC2);
		productD2 = new Checkbox("Product D", false, cbg2);
		buildConstraints(constraints, 0, 4, 1, 1, 100, 100);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(10, 20, 20, 10);
		gridbag.setConstraints(productD2, constraints);
		trace2.add(productD2);			
		
		// Make event listeners
		aSymItem = new SymItem();		
		// The listener is shared by all ten boxes and never checks getStateChange, so any item
		// event from a box writes that box's code.
		none1.addItemListener(aSymItem);
		reactantA1.addItemListener(aSymItem);
		reactantB1.addItemListener(aSymItem);
		productC1.addItemListener(aSymItem);
		productD1.addItemListener(aSymItem);
		none2.addItemListener(aSymItem);
		reactantA2.addItemListener(aSymItem);
		reactantB2.addItemListener(aSymItem);
		productC2.addItemListener(aSymItem);
		productD2.addItemListener(aSymItem);

	} // end of constructor
	
	/**
	 * Sets grid cell, span and weights on the given constraints object. The int weights widen to
	 * double, so with weighty 100 on every row the extra height is split evenly over the five
	 * rows.
	 */
	private final void buildConstraints(GridBagConstraints gbc, int x, int y,
                                        int w, int h, int wx, int wy) {

        gbc.gridx = x;
        gbc.gridy = y;
        gbc.gridwidth = w;
        gbc.gridheight = h;
        gbc.weightx = wx;
        gbc.weighty = wy;

    } // end of method buildConstraints(...)
    
	/**
	 * Returns -1 when None is chosen in trace 1, else 0 to 3 for Reactant A, Reactant B, Product C
	 * or Product D.
	 */
	public int getSubstance1() {

		return substance1;

	} // end of method getSubstance1()
	
	/**
	 * Same coding as getSubstance1, for the second trace.
	 */
	public int getSubstance2() {

		return substance2;

	} // end of method getSubstance2()
	
	class SymItem implements ItemListener {
	
		public void itemStateChanged(ItemEvent event) {
					
			Object object = event.getSource();
		
			// Boxes are matched by identity, so boxes in group 1 change only substance1 and boxes
			// in group 2 only substance2. For example, clicking Product D in trace 2 sets
			// substance2 to 3.
			if (object == none1)		
				substance1 = -1;			
      		else if (object == reactantA1)		
				substance1 = 0;			
      		else if (object == reactantB1)		
				substance1 = 1;			
      		else if (object == productC1)		
				substance1 = 2;			
     		else if (object == productD1)		
				substance1 = 3;			
			else if (object == none2)		
				substance2 = -1;			
      		else if (object == reactantA2)		
				substance2 = 0;			
      		else if (object == reactantB2)		
				substance2 = 1;			
      		else if (object == productC2)		
				substance2 = 2;			
     		else if (object == productD2)		
				substance2 = 3;			
      		
		} // end of void itemStateChanged()

	} // end of class SymItem
	
} // end of class WizardPanelTwo
