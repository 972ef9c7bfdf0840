// Stand-in for ansir's ca.ansir.swing.tristate.TriStateEvent: a state change of a tri-state node.
package ca.ansir.swing.tristate;

import java.util.EventObject;

public class TriStateEvent extends EventObject {

	private final TriState state;

	public TriStateEvent(Object source, TriState state) {
		super(source);
		this.state = state;
	}

	public TriState getState() {
		return state;
	}
}
