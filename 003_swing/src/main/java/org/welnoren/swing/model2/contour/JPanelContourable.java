/*
 * Lays out the contour controls in a two-row GridBag panel: the convex-hull panel and the import
 * button on top, the show-border toggle and the file-contour panel below. Child components are
 * built lazily by their getters and added once in the constructor, then bound to a
 * ContourableAdapter; binding after construction works because the getters return the same
 * instances.
 */
package org.welnoren.swing.model2.contour;

import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.value.ConverterFactory;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.model2.contour.convex_hull.JPanelConvexHullContour;
import org.welnoren.swing.model2.contour.file.JPanelFileContour;
import org.welnoren.swing.model2.layer.display.deprecated.JPanelDisplayable;

@SuppressWarnings("serial")
public class JPanelContourable extends JPanel {

	private JPanelConvexHullContour panelConvexHullContour;
	private JButton buttonFileImport;
	private JPanelFileContour panelFileContour;
	private JPanelDisplayable panelDisplayable;

	public JPanelContourable() {
		initialize();
	}

	/**
	 * Binds each child to its part of the adapter. The convex-hull panel's enabled property is
	 * bound to the negated hull flag, so the panel is disabled once a hull is chosen, and the
	 * converter behind the flag rejects setting it back to false.
	 */
	public void bindContourableAdapter(ContourableAdapter adapter) {
		getPanelConvexHullContour().bindConvexHullContourAdapter(
				adapter.getConvexHullContourAdapter());
		PropertyConnector.connectAndUpdate(
				ConverterFactory.createBooleanNegator(adapter
						.isConvexHullModel()), getPanelConvexHullContour(),
				"enabled");
		// The button takes its text, enabled state and behaviour from the adapter's import action.
		getButtonFileImport().setAction(adapter.getFileImportAction());
		getPanelFileContour().bindFileContourAdapter(
				adapter.getFileContourAdapter());
		getPanelDisplayable().bindDisplayableAdapter(
				adapter.getDisplayableAdapter());
	}

	/**
	 * @return the buttonFileImport
	 */
	private JButton getButtonFileImport() {
		if (buttonFileImport == null) {
			buttonFileImport = new JButton();
		}
		return buttonFileImport;
	}

	private JPanelConvexHullContour getPanelConvexHullContour() {
		if (panelConvexHullContour == null) {
			panelConvexHullContour = new JPanelConvexHullContour();
		}
		return panelConvexHullContour;
	}

	private JPanelDisplayable getPanelDisplayable() {
		if (panelDisplayable == null) {
			panelDisplayable = new JPanelDisplayable();
			// Labelled as a show-border toggle, with its button-style option hidden.
			panelDisplayable.setDisplayText(WelnorenLocale
					.getWelnorenString("ShowBorder.text"));
			panelDisplayable.setButtonStyleVisible(false);
		}
		return panelDisplayable;
	}

	/**
	 * @return the panelFileContour
	 */
	private JPanelFileContour getPanelFileContour() {
		if (panelFileContour == null) {
			panelFileContour = new JPanelFileContour();
		}
		return panelFileContour;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		// Both rows follow the same pattern: a fixed-size component in the first cell (gridwidth
		// 1, no weight), then a component with gridwidth 0, which is GridBagConstraints.REMAINDER,
		// that ends the row and takes all spare width.
		this.add(getPanelConvexHullContour(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
				0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		this.add(getButtonFileImport(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
		// A top inset of 5 separates the second row from the first.
		this.add(getPanelDisplayable(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
				0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		this.add(getPanelFileContour(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
	}

}
