// Stand-in for ansir's ca.ansir.swing.tristate.TriStateTreeNode: a tree node with a tri-state
// "state" bean property; a parent's definite state passes to its children, and a child's change
// makes the parent SELECTED, NOT_SELECTED or DONT_CARE after its children.
package ca.ansir.swing.tristate;

import java.util.Enumeration;

import javax.swing.event.EventListenerList;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class TriStateTreeNode extends DefaultMutableTreeNode {

	private TriState state = TriState.NOT_SELECTED;
	private final EventListenerList listeners = new EventListenerList();
	private boolean updating;

	public TriStateTreeNode(Object userObject) {
		super(userObject);
	}

	public TriState getState() {
		return state;
	}

	public void setState(TriState state) {
		if (state == null || state == this.state) {
			return;
		}
		this.state = state;
		for (TriStateListener l : listeners.getListeners(TriStateListener.class)) {
			l.stateChanged(new TriStateEvent(this, state));
		}
		if (updating) {
			return;
		}
		updating = true;
		try {
			if (state != TriState.DONT_CARE) {
				for (Enumeration<TreeNode> e = children(); e.hasMoreElements();) {
					TreeNode child = e.nextElement();
					if (child instanceof TriStateTreeNode) {
						((TriStateTreeNode) child).setState(state);
					}
				}
			}
			if (getParent() instanceof TriStateTreeNode) {
				((TriStateTreeNode) getParent()).updateFromChildren();
			}
		} finally {
			updating = false;
		}
	}

	private void updateFromChildren() {
		TriState result = null;
		for (Enumeration<TreeNode> e = children(); e.hasMoreElements();) {
			TreeNode child = e.nextElement();
			if (child instanceof TriStateTreeNode) {
				TriState s = ((TriStateTreeNode) child).getState();
				result = result == null || result == s ? s : TriState.DONT_CARE;
			}
		}
		if (result != null && result != state) {
			boolean old = updating;
			updating = true;
			try {
				setState(result);
			} finally {
				updating = old;
			}
			if (getParent() instanceof TriStateTreeNode) {
				((TriStateTreeNode) getParent()).updateFromChildren();
			}
		}
	}

	public void addTriStateListener(TriStateListener l) {
		listeners.add(TriStateListener.class, l);
	}

	public void removeTriStateListener(TriStateListener l) {
		listeners.remove(TriStateListener.class, l);
	}
}
