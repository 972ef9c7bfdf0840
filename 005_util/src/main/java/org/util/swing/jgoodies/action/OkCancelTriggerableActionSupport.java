package org.util.swing.jgoodies.action;

import org.util.swing.action.ok_cancel.OkCancelActionSupport;

/**
 * OK and cancel options that commit or flush the buffers of a trigger channel before closing
 * their dialog.
 */
public interface OkCancelTriggerableActionSupport extends OkCancelActionSupport {
}
