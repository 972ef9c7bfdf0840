/*
 * Panel with one localized check box whose selected state is bound to an adapter's convex-hull
 * flag, so ticking the box writes true through that model. The check box is built lazily and
 * placed once by initialize; binding happens later and reuses that instance.
 */
package org.welnoren.swing.model2.contour.convex_hull;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;

import org.welnoren.i18n.WelnorenLocale;
import org.util.swing.JPanelEnableable;

@SuppressWarnings("serial")
public class JPanelConvexHullContour extends JPanelEnableable {

	private JCheckBox checkBoxConvexHull;

	public JPanelConvexHullContour() {
		initialize();
	}

	public void bindConvexHullContourAdapter(
			ConvexHullContourAdapter convexHullContourAdapter) {
		// JGoodies Bindings keeps the box's selection and the model in sync in both directions.
		Bindings.bind(getCheckBoxConvexHull(),
				convexHullContourAdapter.isConvexHullModel());
	}

	private JCheckBox getCheckBoxConvexHull() {
		if (checkBoxConvexHull == null) {
			checkBoxConvexHull = new JCheckBox(
					WelnorenLocale.getWelnorenString("ConvexHull.text"));
		}
		return checkBoxConvexHull;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		this.add(getCheckBoxConvexHull(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
				0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	}

}
