/*
 * Shows one KineticsChartPanel inside a tab-style frame with OK and Cancel buttons below it. The
 * constructor builds the whole component tree and packs once, taking its text from the labels
 * table at locale index 0. Either button records in valueChanged whether OK was pressed and then
 * disposes the dialog, and the caller reads that flag afterwards through getValueChanged. Calling
 * setLocale stores a new index and relabels the tab, both buttons and the title.
 */
package caldaren.beans;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.KineticsChartPanel;

import caldaren.gui.InterfaceProperties;
import caldaren.gui.Tab;
import caldaren.gui.TabBorder;

public class ChartDialog extends Dialog implements InterfaceProperties{
	public KineticsChartPanel panel1;
		
	protected Tab tab1;
	
	protected Button ok;
	protected Button cancel;
	
	private SymAction lSymAction;
	
	private Panel main;
	private Panel buttons;
	private Panel tabs;
	private Panel tabSequence;
	private Panel buttonGrid;
	
	private int tab1Width;
	private int tab2Width;
	private int tabHeight;
	
	private TabBorder top;
	private TabBorder left;
	private TabBorder right;
	private TabBorder base;
	
	private boolean valueChanged;
	private int selectedLocale;
	
	private static final int TAB_PADDING = 3;
		
	
	public ChartDialog(Frame frame, String title, boolean modal){
		super(frame, title, modal);
		
		setBackground(control);
		setResizable(false);
		
		selectedLocale = 0;
		lSymAction = new SymAction();
		
		setLayout(new BorderLayout());
					
		main = new Panel();
			main.setLayout(new BorderLayout());
			
				tabs = new Panel();
					// Two equal rows: the tab strip on top and the top border line under it.
					tabs.setLayout(new GridLayout(2, 1));
					
						tabSequence = new Panel();
							tabSequence.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));			
								tab1 = new Tab();
								tab1.setText(labels[selectedLocale].getString("tab1Label"));
								tab1.setStyle(Tab.FRONT);
								tab1.setPadding(TAB_PADDING);
								tab1.setTabOrder(Tab.FIRST);
								// The width is the label text plus 60 px, and the top border gets
								// the same value through setTab1Width.
								tab1Width = tab1.fm.stringWidth(tab1.getText()) + 60;
								// The height is the font line height plus padding on both sides,
								// for example 15 + 3 * 2 = 21.
								tabHeight = tab1.fm.getHeight() + (TAB_PADDING * 2);
								tab1.setSize(tab1Width, tabHeight);
								tabSequence.add(tab1);
							tabs.add(tabSequence);
					
						top = new TabBorder();
							top.setStyle(TabBorder.TOP_LEFT);
							top.setTab1Width(tab1Width);
						tabs.add(top);
				main.add("North", tabs);
							
				panel1 = new KineticsChartPanel();
				main.add("Center", panel1);
						
				left = new TabBorder();
					left.setStyle(TabBorder.LEFT);
					// The side borders are 2 px wide strips; BorderLayout stretches them to the
					// height of the centre.
					left.setSize(2, 20);
				main.add("West", left);
				
				right = new TabBorder();
					right.setStyle(TabBorder.RIGHT);
					right.setSize(2, 20);
				main.add("East", right);		
				
				base = new TabBorder();
					base.setStyle(TabBorder.BASE);
					base.setSize(20, 2);
				main.add("South", base);
		
		add("Center", main);	
		
			buttons = new Panel();
				buttons.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 5));
							
				buttonGrid = new Panel();
					buttonGrid.setLayout(new GridLayout(1, 2, 5, 0));
							
					ok = new Button(labels[selectedLocale].getString("okButton"));
					buttonGrid.add(ok);
				
					cancel = new Button(labels[selectedLocale].getString("cancelButton"));
					buttonGrid.add(cancel);
							
					ok.addActionListener(lSymAction);
					cancel.addActionListener(lSymAction);
			buttons.add(buttonGrid);
		add("South", buttons);
		
		// Sizes the dialog from the children's preferred sizes plus the fixed insets from
		// getInsets.
		pack();
	}
	
	protected void cancel_ActionPerformed() {
		// False tells the caller that Cancel was chosen.
		valueChanged = false;
				
		dispose();
	}
	
	/**
	 * Fixed margins of 30 at top and bottom and 10 at the sides replace the frame's own insets in
	 * layout and pack.
	 */
	public final Insets getInsets() {
		return new Insets(30,10,30,10);
	}
	
	public final boolean getValueChanged(){
		return valueChanged;
	}
	
	protected void ok_ActionPerformed() {
		valueChanged = true;
		
		dispose();
	}
	
	/**
	 * Only relabels; it does not store the index. The title is set only here, so it stays as given
	 * to the constructor until this runs.
	 */
	public final void setLanguage(int language){
		tab1.setText(labels[language].getString("tab1Label"));
	
		ok.setLabel(labels[language].getString("okButton"));
		cancel.setLabel(labels[language].getString("cancelButton"));
		
		setTitle(labels[language].getString("tabTitle"));
	}
	
	/**
	 * Takes an int index, so this overloads Component.setLocale(Locale) and does not override it.
	 */
	public final void setLocale (int selectedLocale){
		this.selectedLocale = selectedLocale;
	
		setLanguage(selectedLocale);
	}
	
	public final void setValueChanged(boolean valueChanged){
		this.valueChanged = valueChanged;
	}
	
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event){
			Object object = event.getSource();
			
			// Matches the event source by reference against the two buttons.
			if (object == ok)
				ok_ActionPerformed();
			else if (object == cancel)
				cancel_ActionPerformed();
		}
	}
}
