/*
 * Reuses the start panel's heading and content area as a read-only summary page. The constructor
 * empties the inherited main container, gives it a grid layout and fills it with four bordered
 * groups of labels holding placeholder text. The labels are public so the wizard dialog can
 * overwrite them with the chosen orders, concentrations, temperature, activation energy and traced
 * substances. Nothing here reads input; the page only displays what other code writes into it.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import caldaren.beans.InterfacePanel;
import caldaren.gui.RootLabel;
import caldaren.utils.GridBagConstraintsD;

// Public class WizardFinishPanel  --------------------------------------------------------------

public class WizardFinishPanel extends WizardStartPanel {

    private InterfacePanel type;
    private InterfacePanel conc;
    private InterfacePanel variables;
    private InterfacePanel rates;
    private InterfacePanel measurements;
    public RootLabel reactionLabel;
    public RootLabel rateTypeLabel;
    public RootLabel concLabelA;
    public RootLabel concLabelB;
    public RootLabel tempLabel;
    public RootLabel actEnergyLabel;
    public RootLabel substanceLabel;
    private String reactionText;

    public WizardFinishPanel() {

        super();
        setSize(300, 300);

        // Clearing main drops whatever the parent constructor put in it. main is detached while
        // its layout changes and then added back.
        main.removeAll();
        main.invalidate();
        remove(main);

        textLabel.setText("You chose the following reaction parameters.");

        main.setLayout(new GridBagLayout());

        add(main);

        type = new InterfacePanel();
        type.setText("Reaction type");
        type.setBorderStyle(InterfacePanel.BORDER);
        type.setLayout(new GridBagLayout());
        // Layout: the type group spans both columns of row 0, concentrations and variables share
        // row 1, and the measurements group spans row 2.
        main.add(type, new GridBagConstraintsD(0, 0, 2, 1, 1.0, 1.0,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        reactionLabel = new RootLabel();
        // The label takes reactionText once, here, so later setReactionText calls do not reach it.
        reactionLabel.setText(getReactionText());
        type.add(reactionLabel, new GridBagConstraintsD(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 10, 0), 0, 0));
        rateTypeLabel = new RootLabel();
        rateTypeLabel.setAlignment(java.awt.Label.LEFT);
        // Placeholder values. The dialog's updateFinishPanel replaces the rate, concentration,
        // temperature, energy and substance text, but not reactionLabel.
        rateTypeLabel.setText("Rate = k[A]");
        type.add(rateTypeLabel, new GridBagConstraintsD(1,0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));

        conc = new InterfacePanel ();
        conc.setText("Concentrations");
        conc.setBorderStyle(InterfacePanel.BORDER);
        conc.setLayout(new GridBagLayout());
        main.add(conc, new GridBagConstraintsD(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        concLabelA = new RootLabel ();
        concLabelA.setText("[A] = 0.5 mol.dm-3");
        conc.add (concLabelA, new GridBagConstraintsD(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 20, 0, 0), 0, 0));
        concLabelB = new RootLabel ();
        concLabelB.setText("[B] = 0.0 mol.dm-3");
        conc.add (concLabelB, new GridBagConstraintsD(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 20, 0), 0, 0));

        variables = new InterfacePanel();
        variables.setText("Variables");
        variables.setBorderStyle(InterfacePanel.BORDER);
        variables.setLayout(new GridBagLayout());
        main.add(variables, new GridBagConstraintsD(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        tempLabel = new RootLabel();
        tempLabel.setText("T = 298 K");
        variables.add(tempLabel, new GridBagConstraintsD(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 20, 0, 0), 0, 0));
        actEnergyLabel = new RootLabel();
        actEnergyLabel.setText("Ea = 100 kJ.mol-1");
        variables.add(actEnergyLabel, new GridBagConstraintsD(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 20, 0), 0, 0));

        measurements = new InterfacePanel();
        measurements.setText("Reactant or product concentrations to be followed");
        measurements.setBorderStyle(InterfacePanel.BORDER);
        measurements.setLayout(new GridBagLayout());

        main.add(measurements, new GridBagConstraintsD(0, 2, 2, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        substanceLabel = new RootLabel();
        substanceLabel.setText("Reactant A");
        measurements.add(substanceLabel, new GridBagConstraintsD(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 10, 0), 0, 0));

    }

    public String getReactionText(){
        return reactionText;
    }

    /**
     * Stores text only; reactionLabel already holds the constructor-time value, so it must be
     * updated directly to change what is shown.
     */
    public void setReactionText(String text){
        reactionText = text;
    }
}
