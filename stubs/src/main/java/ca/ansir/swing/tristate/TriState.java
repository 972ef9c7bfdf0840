// Stand-in for ansir's ca.ansir.swing.tristate.TriState: the three states of a tri-state check box.
package ca.ansir.swing.tristate;

public enum TriState {
	SELECTED, NOT_SELECTED, DONT_CARE
}
