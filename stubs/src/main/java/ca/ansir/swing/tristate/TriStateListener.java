// Stand-in for ansir's ca.ansir.swing.tristate.TriStateListener.
package ca.ansir.swing.tristate;

import java.util.EventListener;

public interface TriStateListener extends EventListener {
	void stateChanged(TriStateEvent e);
}
