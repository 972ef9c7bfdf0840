package org.util.swing.jgoodies.validation;

import org.util.swing.action.ok_cancel.OkCancelActionSupport;

/**
 * OK and cancel options whose OK goes through validation.
 */
public interface OkCancelValidatableActionSupport extends OkCancelActionSupport {
}
