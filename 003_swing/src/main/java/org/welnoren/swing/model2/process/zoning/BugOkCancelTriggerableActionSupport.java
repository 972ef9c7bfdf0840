package org.welnoren.swing.model2.process.zoning;

import com.jgoodies.binding.value.ValueModel;

import org.util.swing.jgoodies.action.DefaultOkCancelTriggerableActionSupport;

/**
 * The default OK and cancel options on the trigger channel of the zoning presentation model.
 */
public class BugOkCancelTriggerableActionSupport extends DefaultOkCancelTriggerableActionSupport {

	public BugOkCancelTriggerableActionSupport(ValueModel triggerChannel) {
		super(triggerChannel);
	}
}
