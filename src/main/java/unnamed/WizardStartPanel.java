/*
 * First wizard page, and base class of the other two pages. It puts a title and an instruction
 * label at the top and a main container in the center holding three mutually exclusive rate-law
 * checkboxes. One listener turns the chosen rate law into the orders r1Order and r2Order, which
 * the getters expose. The subclasses reach into the protected textLabel and main to replace the
 * instruction and the controls.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import caldaren.beans.InterfacePanel;
import caldaren.gui.RootLabel;
import caldaren.gui.RootPanel;
import caldaren.utils.GridBagConstraintsD;

public class WizardStartPanel extends RootPanel {

	protected RootLabel titleLabel;
	protected RootLabel textLabel;
	
	protected RootPanel northPanel;
	protected RootPanel main;
	
	protected CheckboxGroup cbg;
	
	private InterfacePanel oneReactant; 
	private InterfacePanel twoReactants;
	
	protected Checkbox ka;
	protected Checkbox kaa;
	protected Checkbox kab;
	
	protected int r1Order;
	protected int r2Order;
	
	private SymItem aSymItem;
		
	public WizardStartPanel() {
			
		super();
			
		// Set the properties of this container	
		this.setSize(300, 300);
		
		// Set initial values	
		r1Order = 1;			
		// These defaults match ka, which starts checked: first order in A and zero order in B.
		r2Order = 0;
		
		// Set the layout of this container
		this.setLayout(new BorderLayout());	
		
		// Container for holding the title	
		northPanel = new RootPanel();
		// Two rows: the title, then the instruction text that subclasses overwrite.
		northPanel.setLayout(new GridLayout(2, 1, 0, 0));
			
		// Title label
		titleLabel = new RootLabel();
		titleLabel.setText("Reaction Wizard");
		Font font = new Font("TimesRoman", Font.PLAIN, 20);
		titleLabel.setFont(font);
		northPanel.add(titleLabel);

		// Text label
		textLabel = new RootLabel();
		textLabel.setText("Choose the type of reaction you wish to follow.");
		northPanel.add(textLabel);
			
		this.add("North", northPanel);
	
		// Main container for holding controls
		main = new RootPanel();
		main.setLayout(new GridLayout(2, 1, 0, 0));	

		// Interface container
		oneReactant = new InterfacePanel();
		oneReactant.setText("One reactant");
		oneReactant.setBorderStyle(InterfacePanel.BORDER);
		GridBagLayout oneReactantLayout = new GridBagLayout();	
		oneReactant.setLayout(oneReactantLayout);
		main.add(oneReactant);
	
		// Check boxes for Rate 1	
		cbg = new CheckboxGroup();
		ka = new Checkbox();
		ka.setCheckboxGroup(cbg);
		ka.setLabel("Rate = k[A]");
		ka.setState(true);
		oneReactant.add(ka, new GridBagConstraintsD(0, 0, 1, 1, 1.0, 0.0, 
							  GridBagConstraints.WEST, GridBagConstraints.NONE, 
							  new Insets(0, 20, 0, 0), 0, 0));
		// These fixed bounds hold only until the container's GridBagLayout lays out the panel and
		// places the checkbox by its constraints.
		ka.setBounds(35,27,88,23);
		
		kaa = new Checkbox();
		kaa.setCheckboxGroup(cbg);
		kaa.setLabel("Rate = k[A][A]");
		oneReactant.add(kaa, new GridBagConstraintsD(0, 1, 1, 1, 1.0, 0.0, 
							  GridBagConstraints.WEST, GridBagConstraints.NONE, 
							  new Insets(0, 20, 0, 0), 0, 0));
		kaa.setBounds(35,50,101,23);

		// Interface container
		twoReactants = new InterfacePanel();
		twoReactants.setText("Two reactants");
		twoReactants.setBorderStyle(InterfacePanel.BORDER);
		GridBagLayout twoReactantsLayout = new GridBagLayout();	
		twoReactants.setLayout(twoReactantsLayout);
		main.add(twoReactants);
	
		// Check boxes for Rate 2	
		kab = new Checkbox();
		kab.setCheckboxGroup(cbg);
		kab.setLabel("Rate = k[A][B]");
		twoReactants.add(kab, new GridBagConstraintsD(0, 0, 1, 1, 1.0, 0.0, 
							  GridBagConstraints.WEST, GridBagConstraints.NONE, 
							  new Insets(0, 20, 0, 0), 0, 0));
		kab.setBounds(35,38,102,23);
				
		this.add("Center", main);

		// Make event listeners
		aSymItem = new SymItem();		
		ka.addItemListener(aSymItem);
		kaa.addItemListener(aSymItem);
		kab.addItemListener(aSymItem);

	} // end of constructor
	
	/**
	 * Gives every page a fixed 10 pixel left margin. The method is final, so the subclasses can't
	 * change it.
	 */
	public final Insets getInsets() {

		return new Insets(0, 10, 0, 0);	

	} // end of method getInsets() 
	
	public int getR1Order() {

		return r1Order;	

	} // end of getR1Order() 
	
	public int getR2Order() {

		return r2Order;	

	} // end of getR2Order() 
	
	class SymItem implements ItemListener {
	
		public void itemStateChanged(ItemEvent event) {
					
			Object object = event.getSource();
		
			// Each rate law sets both orders: ka gives (1,0), kaa gives (2,0) for A twice, and kab
			// gives (1,1) for one A and one B. Events from any other source leave the orders
			// unchanged.
			if (object == ka) {		
				r1Order = 1;
				r2Order = 0;
			} else if (object == kaa) {		
				r1Order = 2;
				r2Order = 0;
			} else if (object == kab) {
				r1Order = 1;
				r2Order = 1;			
			}
		} // end of void itemStateChanged()

	} // end of class SymItem

} // end of class WizardStartPanel
