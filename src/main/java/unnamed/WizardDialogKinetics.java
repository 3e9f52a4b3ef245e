/*
 * Builds a four-step wizard dialog that shows one of its start, first, second and finish panels at
 * a time in the centre, beside an image and above a button row. The counter field indexes the
 * visible panel. Next and back swap panels, lay out again and call buttonStates, so Back, Next and
 * Finish are enabled only where that move is valid. Each forward step rebuilds the finish panel's
 * summary from the other panels' getters. Finish and Cancel close the dialog and record in
 * valueChanged whether the caller should apply the wizard's values.
 */
package unnamed;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import caldaren.beans.HorizontalLine;
import caldaren.gui.InterfaceProperties;
import caldaren.gui.RootPanel;
import caldaren.gui.WizardGraphic;

public final class WizardDialogKinetics extends Dialog implements InterfaceProperties {

    private int selectedLocale;
    private RootPanel graphicPanel;
    private RootPanel southPanel;
    private RootPanel buttonPanel;
    private WizardGraphic wizardGraphic;
    /**
     * One listener serves all four buttons and tells them apart by event source.
     */
    private SymAction symAction;
    protected Button cancel, back, next, finish;
    private Panel[] panels;
    /**
     * Index into panels of the panel now shown. It stays within 0 to 3 because buttonStates
     * disables Back at 0 and Next at 3.
     */
    private int counter;
    public WizardStartPanel startPanel;
    public WizardPanelOne panel1;
    public WizardPanelTwo panel2;
    public WizardFinishPanel finishPanel;
    /**
     * Set true by Finish and false by Cancel just before dispose; callers read it through
     * getValueChanged.
     */
    protected boolean valueChanged;


    public WizardDialogKinetics(Frame parent, String title, boolean modal, Applet applet) {
        super(parent, title, modal);
        setBackground(SystemColor.control);

        setResizable(false);
        setSize(500, 410);

        // Slots 0 to 3 hold the wizard steps in order, and counter indexes this array.
        panels = new Panel[4];

        setLayout(new BorderLayout(0, 5));

        graphicPanel = new RootPanel();
        graphicPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        graphicPanel.setSize(140, 300);
        wizardGraphic = new WizardGraphic(applet, "caldaren/images/wizard.jpg");
        wizardGraphic.setSize(140, 300);
        graphicPanel.add(wizardGraphic);
        add("West", graphicPanel);

        southPanel = new RootPanel();
        southPanel.setLayout(new BorderLayout(0, 10));
        HorizontalLine line = new HorizontalLine();
        line.setSize(500, 3);
        southPanel.add("North", line);

        buttonPanel = new RootPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));

        cancel = new Button("Cancel");
        cancel.setSize(79, 22);

        back = new Button("< Back");
        back.setSize(79, 22);

        next = new Button("Next >");
        next.setSize(79, 22);

        finish = new Button("Finish");
        finish.setSize(79, 22);

        buttonPanel.add(cancel);
        buttonPanel.add(back);
        buttonPanel.add(next);
        buttonPanel.add(finish);

        southPanel.add("Center", buttonPanel);

        add("South", southPanel);

        // Starting state for counter 0, the same as buttonStates(0) would set.
        back.setEnabled(false);
        finish.setEnabled(false);

        startPanel = new WizardStartPanel();
        panel1 = new WizardPanelOne();
        panel2 = new WizardPanelTwo();
        finishPanel = new WizardFinishPanel();

        panels[0] = startPanel;
        panels[1] = panel1;
        panels[2] = panel2;
        panels[3] = finishPanel;

        // Only the start panel is added at first; the other panels are later swapped into the same
        // Center slot.
        add("Center", panels[0]);

        pack();

        symAction = new SymAction();
        cancel.addActionListener(symAction);
        back.addActionListener(symAction);
        next.addActionListener(symAction);
        finish.addActionListener(symAction);
    }

    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent ev) {
            Object object = ev.getSource();

            if (object == next) {
                next_ActionPerformed();
            }
            else if (object == back) {
                back_ActionPerformed();
            }
            else if (object == cancel) {
                valueChanged = false;
                dispose();
            }
            else if (object == finish) {
                valueChanged = true;
                dispose();
            }
        }
    }

    /**
     * Removes the current panel before adding the previous one, so the two are not both left in
     * the dialog. validate then lays out the newcomer. Back is disabled at counter 0; otherwise
     * panels[-1] would throw.
     */
    protected void back_ActionPerformed() {

        remove(panels[counter]);
        add("Center", panels[counter - 1]);
        counter--;
        validate();
        buttonStates(counter);

    }

    /**
     * The parameter shadows the field. For example, 3 enables Back and Finish and disables Next,
     * while 1 or 2 enables Back and Next only.
     */
    public void buttonStates(int counter) {

        if (counter > 0) {
            back.setEnabled(true);
        }
        else {
            back.setEnabled(false);
        }
        if (counter < 3) {
            next.setEnabled(true);
        }
        else {
            next.setEnabled(false);
        }
        if (counter == 3) {
            finish.setEnabled(true);
        }
        else {
            finish.setEnabled(false);
        }
    }

    protected void cancel_ActionPerformed() {
        valueChanged = false;
        dispose();
    }

    protected void finish_ActionPerformed() {
        valueChanged = true;
        dispose();
    }

    /**
     * Fixed margins between the dialog's edge and its contents, in place of the insets Container
     * would report.
     */
    public final Insets getInsets() {

        return new Insets(30, 20, 40, 20);

    }

    public boolean getValueChanged() {
        return valueChanged;
    }

    /**
     * The same swap as back, in the other direction, then refreshes the summary so it is current
     * when the finish panel at index 3 is reached.
     */
    protected void next_ActionPerformed() {

        remove(panels[counter]);
        add("Center", panels[counter + 1]);
        counter++;
        validate();
        buttonStates(counter);
        updateFinishPanel();
    }

    /**
     * Shows the start panel from any step and resets the buttons to their step-0 states.
     */
    public void resetStartPanel() {

        remove(panels[counter]);
        add("Center", panels[0]);
        counter = 0;
        buttonStates(counter);
        validate();
    }

    /**
     * Both methods set the title from the "saveTitle" entry of labels at the given index, and
     * setLocale also records that index. setLocale(int) is an overload, not an override of
     * Component.setLocale(Locale).
     */
    public final void setLanguage(int localeNumber) {
        setTitle(labels[localeNumber].getString("saveTitle"));
    }

    public final void setLocale(int number) {
        selectedLocale = number;
        setTitle(labels[selectedLocale].getString("saveTitle"));
    }

    /**
     * The rate text follows the orders from the start panel: B order 0 with A order 1 or 2, or B
     * order 1. Other combinations leave the previous text. B's concentration shows 0.00 when B is
     * unused.
     */
    public void updateFinishPanel(){

        if(startPanel.getR2Order() == 0){
            if(startPanel.getR1Order() == 1){
                finishPanel.rateTypeLabel.setText("Rate = k[A]");
            }
            else if(startPanel.getR1Order() == 2){
                finishPanel.rateTypeLabel.setText("Rate = k[A][A]");
            }
        }
        else if(startPanel.getR2Order() == 1){
                finishPanel.rateTypeLabel.setText("Rate = k[A][B]");
        }

        finishPanel.concLabelA.setText("[A] = " + panel1.getR1Init() + " mol.dm-3");
        if(startPanel.getR2Order() == 0){
            finishPanel.concLabelB.setText("[B] = 0.00 mol.dm-3");
        }
        else{
            finishPanel.concLabelB.setText("[B] = " + panel1.getR2Init() + " mol.dm-3");
        }

        finishPanel.tempLabel.setText("T = " + panel1.getT() + "K");
        finishPanel.actEnergyLabel.setText("Ea = " + panel1.getEa() + " kJ.mol-1");

        // Trace codes -1 to 3 map to None, A, B, C and D; any other code leaves an empty name.
        String substance1Text = "";
        if (panel2.getSubstance1() == -1){
            substance1Text = "None";
        }
        else if (panel2.getSubstance1() == 0){
            substance1Text = "Reactant A";
        }
        else if (panel2.getSubstance1() == 1){
            substance1Text = "Reactant B";
        }
        else if (panel2.getSubstance1() == 2){
            substance1Text = "Product C";
        }
        else if (panel2.getSubstance1() == 3){
            substance1Text = "Product D";
        }

        String substance2Text = "";
        if (panel2.getSubstance2() == -1){
            substance2Text = "None";
        }
        else if (panel2.getSubstance2() == 0){
            substance2Text = "Reactant A";
        }
        else if (panel2.getSubstance2() == 1){
            substance2Text = "Reactant B";
        }
        else if (panel2.getSubstance2() == 2){
            substance2Text = "Product C";
        }
        else if (panel2.getSubstance2() == 3){
            substance2Text = "Product D";
        }
        finishPanel.substanceLabel.setText("Trace1: " + substance1Text + "   /   " + "Trace2: " + substance2Text);

    }
}
