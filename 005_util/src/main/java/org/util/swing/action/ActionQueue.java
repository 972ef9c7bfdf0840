package org.util.swing.action;

import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;

/**
 * An action that first brings up to date the actions it depends on, then performs its own.
 * It shows as its own action (name, enabled state). A dependency still enabled has yet to run
 * (actions disable themselves once done): each is run in the given order, and the queue stops
 * at the first one that is not carried out.
 */
public class ActionQueue extends ActionDecorator implements PerformableAction {

	private final List<Action> dependencies;

	public ActionQueue(Action action, Action dependency) {
		this(action, new Action[] { dependency });
	}

	public ActionQueue(Action action, Action[] dependencies) {
		super(action);
		this.dependencies = Arrays.asList(dependencies);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		isActionPerformed(e);
	}

	@Override
	public boolean isActionPerformed(ActionEvent e) {
		for (Action dependency : dependencies) {
			if (dependency.isEnabled() && !isActionPerformed(dependency, e)) {
				return false;
			}
		}
		return isActionPerformed(getAction(), e);
	}
}
