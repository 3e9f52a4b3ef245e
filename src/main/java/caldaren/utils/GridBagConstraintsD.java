package caldaren.utils;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * GridBagConstraints filled in one call, for add(Component, Object) on a GridBagLayout container.
 */
public class GridBagConstraintsD extends GridBagConstraints {

	public GridBagConstraintsD(int gridx, int gridy, int gridwidth, int gridheight,
		double weightx, double weighty, int anchor, int fill, Insets insets, int ipadx, int ipady) {
		// Every argument goes straight to the full GridBagConstraints constructor, in its order,
		// with no checks of its own.
		super(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady);
	}

}
