/*
 * Second wizard page: it keeps the title and instruction area built by WizardStartPanel but swaps
 * the reaction-order controls for inputs for the two starting concentrations, temperature and
 * activation energy. The constructor first lets the superclass build its page, then empties and
 * detaches the inherited main container and refills it with three bordered rows. Two inner
 * listeners copy each control change into the protected fields r1Init, r2Init, T and Ea, and
 * callers read them through the getters. Until the user touches a control, the fields keep the
 * defaults set in the constructor.
 */
package unnamed;

import java.awt.Choice;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import caldaren.beans.InterfacePanel;
import caldaren.gui.RootLabel;
import caldaren.utils.GridBagConstraintsD;

public class WizardPanelOne extends WizardStartPanel {

	private InterfacePanel concentration; 
	private InterfacePanel temperature;
	private InterfacePanel activationEnergy;
	protected Choice concA;
	protected Choice concB;
	protected TextField temp;
	protected TextField actEnergy;	
	private RootLabel tempLabel;	
	private RootLabel actEnergyLabel;
	private SymItem aSymItem;
	private SymText aSymText;
	protected double r1Init;
	protected double r2Init;
	protected int T;
	protected int Ea;
	
	
	public WizardPanelOne() {
	
		super();
	
		// Set the properties of this container	
		this.setSize(300, 300);
		
		// Destroy the main container, not all needed	
		main.removeAll();			
		// Clearing main also drops the superclass's rate-law checkboxes, so the inherited r1Order
		// and r2Order keep their defaults on this page.
		main.invalidate();			
		this.remove(main);
		
		// Set initial values	
		r1Init = 0.5;			
		// T and Ea start at the same numbers as the text fields below, 298 and 65, so the getters
		// agree with what is shown before any edit.
		r2Init = 0;			
		T = 298;
		Ea = 65;
		
		// Set the instruction text of the WizardStartPanel
		textLabel.setText("Choose your reaction variables.");
		
		// Set the layout of the main container	
		main.setLayout(new GridLayout(3, 1, 0, 0));	
		// BorderLayout puts a component added without a constraint in the center, which is where
		// the superclass had placed main.
		this.add(main);
		
		// Interface container 1
		concentration = new InterfacePanel();
		concentration.setText("Reactant concentration");
		concentration.setBorderStyle(InterfacePanel.BORDER);
		GridBagLayout concentrationLayout = new GridBagLayout();	
		concentration.setLayout(concentrationLayout);
		main.add(concentration);
			
		// Choice 1
		concA = new Choice();
		// Index 0 is the "[A]" header, so entry i stands for i × 0.05 mol.dm-3, the rule SymItem
		// uses when it divides the index by 20.0.
		concA.addItem("[A]");
		concA.addItem("0.05 mol.dm-3");
		concA.addItem("0.10 mol.dm-3");
		concA.addItem("0.15 mol.dm-3");
		concA.addItem("0.20 mol.dm-3");
		concA.addItem("0.25 mol.dm-3");
		concA.addItem("0.30 mol.dm-3");
		concA.addItem("0.35 mol.dm-3");
		concA.addItem("0.40 mol.dm-3");
		concA.addItem("0.45 mol.dm-3");
		concA.addItem("0.50 mol.dm-3");
		// concA sits in cell (0,0) with a 20 pixel left inset, and concB goes in cell (1,0) beside
		// it.
		concentration.add(concA, new GridBagConstraintsD(0, 0, 1, 1, 1.0, 1.0, 
							  GridBagConstraints.WEST, GridBagConstraints.NONE, 
							  new Insets(0, 20, 0, 0), 0, 0));											
						
		// Choice 2
		concB = new Choice();
		concB.addItem("[B]");
		concB.addItem("0.05 mol.dm-3");
		concB.addItem("0.10 mol.dm-3");
		concB.addItem("0.15 mol.dm-3");
		concB.addItem("0.20 mol.dm-3");
		concB.addItem("0.25 mol.dm-3");
		concB.addItem("0.30 mol.dm-3");
		concB.addItem("0.35 mol.dm-3");
		concB.addItem("0.40 mol.dm-3");
		concB.addItem("0.45 mol.dm-3");
		concB.addItem("0.50 mol.dm-3");
		concentration.add(concB, new GridBagConstraintsD(1, 0, 1, 1, 1.0, 1.0, 
							  GridBagConstraints.WEST, GridBagConstraints.NONE, 
							  new Insets(0, 0, 0, 0), 0, 0));											
	
		// Interface container 2
		temperature = new InterfacePanel();
		temperature.setText("Temperature");
		temperature.setBorderStyle(InterfacePanel.BORDER);
		GridBagLayout temperatureLayout = new GridBagLayout();	
		temperature.setLayout(temperatureLayout);
		main.add(temperature);
			
		// Text field 1
		temp = new TextField("298");
		temp.setBackground(Color.white);
		temperature.add(temp, new GridBagConstraintsD(0, 0, 1, 1, 1.0, 1.0, 
						           GridBagConstraints.WEST, GridBagConstraints.NONE, 
						           new Insets(0, 20, 0, 0), 0, 0));
		
		// Text label 1
		tempLabel = new RootLabel();
		// The stated range matches the clamp in SymText, which forces T into 100..1000.
		tempLabel.setText("K  -  range is 100 to 1000K");
		temperature.add(tempLabel, new GridBagConstraintsD(1, 0, 1, 1, 1.0, 1.0, 
						           GridBagConstraints.WEST, GridBagConstraints.NONE, 
						           new Insets(0, 0, 0, 0), 0, 0));
				
		// Interface container 3
		activationEnergy = new InterfacePanel();
		activationEnergy.setText("Activation energy");
		activationEnergy.setBorderStyle(InterfacePanel.BORDER);
		GridBagLayout activationEnergyLayout = new GridBagLayout();	
		activationEnergy.setLayout(activationEnergyLayout);
		main.add(activationEnergy);
			
		// Text field 2
		actEnergy = new TextField("65");
		actEnergy.setBackground(Color.white);
		activationEnergy.add(actEnergy, new GridBagConstraintsD(0, 0, 1, 1, 1.0, 1.0, 
						           GridBagConstraints.WEST, GridBagConstraints.NONE, 
						           new Insets(0, 20, 0, 0), 0, 0));
		
		// Text label 2
		actEnergyLabel = new RootLabel();
		// The stated range matches the clamp in SymText, which forces Ea into 0..400.
		actEnergyLabel.setText("kJ/mol - range is 0 to 400 kJ/mol");
		activationEnergy.add(actEnergyLabel, new GridBagConstraintsD(1, 0, 1, 1, 1.0, 1.0, 
						           GridBagConstraints.CENTER, GridBagConstraints.NONE, 
						           new Insets(0, 0, 0, 0), 0, 0));
		
		// Make event listeners
		aSymItem = new SymItem();		
		// One listener serves both choices and tells them apart by event source.
		concA.addItemListener(aSymItem);		
		concB.addItemListener(aSymItem);
		
		aSymText = new SymText();		
		// A TextListener fires on every edit, so T and Ea follow the text as it is typed, not only
		// when the user leaves the field.
		temp.addTextListener(aSymText);
		actEnergy.addTextListener(aSymText);		

	} // end of constructor

	/**
	 * Returns the most recent clamped activation energy, or 65 if it has not been edited.
	 */
	public int getEa() {

		return Ea;	

	} // end of method getEa()

	/**
	 * Returns the concentration picked for A; choosing the "[A]" header gives 0.0.
	 */
	public double getR1Init() {

		return r1Init;	

	} // end of method getR1Init()

	public double getR2Init() {

		return r2Init;	

	} // end of method getR2Init()

	public int getT() {

		return T;	

	} // end of method getT()

	class SymItem implements ItemListener {
	
		public void itemStateChanged(ItemEvent event) {
					
			Object object = event.getSource();
		
			// The index maps to a concentration: index 10 gives 10 / 20.0 = 0.5, and the header at
			// index 0 gives 0.0.
			if (object == concA)		
	  			r1Init = concA.getSelectedIndex() / 20.0;
				
			else if (object == concB) 
	  			r2Init = concB.getSelectedIndex() / 20.0;
      		
		} // end of void itemStateChanged()

	} // end of class SymItem
  
  	class SymText implements TextListener {
  		
   		public void textValueChanged(TextEvent event) {
   			
   			Object object = event.getSource();
   			
   			if (object == temp) {
   			
   				// parseInt throws NumberFormatException on empty or non-integer text, such as a
   				// cleared field. The exception leaves the listener and T keeps its previous value.
   				T = Integer.parseInt(temp.getText());
   				// The value is clamped, not rejected. Typing "298" from an empty field passes
   				// through "2" and "29", which both clamp T to 100, before "298" gives 298. 1500
   				// becomes 1000.
   				if (T < 100)
   					T = 100;
    				if (T > 1000)
    					T = 1000;
   			
   			} else if (object == actEnergy) {
   			
   				// Same parse-and-clamp rule as temperature: "-5" gives 0, "500" gives 400, and
   				// text that won't parse leaves Ea unchanged.
   				Ea = Integer.parseInt(actEnergy.getText());
    				if (Ea < 0)
    					Ea = 0;
    				if (Ea > 400)
    					Ea = 400;
   			
   			}
   		
  		} // end of void textValueChanged()

  	} // end of class SymText	

} // end of class WizardPanelOne
