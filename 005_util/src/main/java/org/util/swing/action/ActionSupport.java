package org.util.swing.action;

import javax.swing.Action;

/**
 * A set of actions, in the order they are offered (e.g. as dialog options).
 */
public interface ActionSupport {

	Action[] getActions();
}
