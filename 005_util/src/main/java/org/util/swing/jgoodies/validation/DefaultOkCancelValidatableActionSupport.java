/*
 * Takes OK and cancel actions and wraps only the OK one, so OK runs only when the current
 * validation result allows it; cancel is passed on unchanged.
 */
package org.util.swing.jgoodies.validation;

import org.util.swing.action.ok_cancel.DefaultOkCancelActionSupport;
import org.util.swing.action.ok_cancel.OkCancelActionSupport;

public class DefaultOkCancelValidatableActionSupport extends DefaultOkCancelActionSupport
		implements OkCancelValidatableActionSupport {

	public DefaultOkCancelValidatableActionSupport(ValidationSupport validationSupport,
			OkCancelActionSupport okCancelActionSupport) {
		super(new ValidatableAction(validationSupport, okCancelActionSupport.getOkAction()),
				okCancelActionSupport.getCancelAction());
	}
}
