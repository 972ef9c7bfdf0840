package org.welnoren.swing.model2.process.attribute;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import org.welnoren.swing.model2.attribute.JPanelAttribute;

/**
 * A generic view for an attribute process.
 */
public class JPanelAttributeProcess extends JPanel {

	private JPanelAttribute panelAttribute;

	/**
	 * Construct an attribute process' view.
	 */
	public JPanelAttributeProcess() {
		super();
		initialize();
	}

	/**
	 * Bind an attribute process' adapter to the view.
	 * 
	 * @param adapter
	 *            The adapter
	 */
	public void bindAttributeProcessAdapter(AttributeProcessAdapter adapter) {
		getPanelAttribute().bindAttributeAdapter(adapter.getAttributeAdapter());
	}

	/**
	 * Get the view of an attribute.
	 * 
	 * @return The view
	 */
	private JPanelAttribute getPanelAttribute() {
		// The anonymous subclass forwards add calls to this panel. The attribute sub-view's
		// components therefore sit directly in this panel's grid, not in their own panel.
		return (panelAttribute != null) ? panelAttribute
				: (panelAttribute = new JPanelAttribute() {
					@Override
					public void add(Component comp, Object constraints) {
						JPanelAttributeProcess.this.add(comp, constraints);
					}
				});
	}

	/**
	 * Initialize the attribute process' view by adding specialized sub-views.
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);

		// Takes the rest of the row, anchored west, with no weight and no fill.
		add(getPanelAttribute(), new GridBagConstraints(GridBagConstraints.RELATIVE,
				GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
	}
}
