package org.welnoren.util;

import ca.ansir.swing.tristate.TriState;

/**
 * A bean whose bound property "selected" is the state of its tri-state tree check box.
 */
public interface AnsirTriStateSelectable {

	String PROPERTY_SELECTED = "selected";

	TriState getSelected();

	void setSelected(TriState selected);
}
