/*
 * Wraps a domain object in a tri-state tree node and keeps the object's selected property and the
 * node's state in step in both directions. Visiting and popup lookup are passed on to the wrapped
 * object.
 */
package org.welnoren.swing.project.tree;

import ca.ansir.swing.tristate.TriStateEvent;
import ca.ansir.swing.tristate.TriStateListener;
import ca.ansir.swing.tristate.TriStateTreeNode;

import com.jgoodies.binding.beans.PropertyConnector;

import javax.swing.JPopupMenu;

import net.sf.jga.fn.Visitable;
import net.sf.jga.fn.Visitor;

import org.welnoren.swing.util.Popupable;
import org.welnoren.util.AnsirTriStateSelectable;
import org.util.object.Nameable;

public class TreeNodeSelectable extends TriStateTreeNode implements Visitable,
		Popupable {
	
	public <T extends Visitable & Nameable & AnsirTriStateSelectable> TreeNodeSelectable(T object){
		super(null);
		// Stored as the user object so accept and getPopupMenu can reach it later; updateProperty2
		// then copies the object's selection into the node's state at once.
		setUserObject(object);
		// connect to the property selected
	    PropertyConnector.connect(object, "selected", this, "state")
	        .updateProperty2();
	    // add listener for the property state
	    addTriStateListener(new TriStateListener() {
	        public void stateChanged(TriStateEvent e) {
	            ((AnsirTriStateSelectable)object).setSelected(e.getState());
	        }
	    });
	}
	
	@Override
	public void accept(Visitor visitor) {
		((Visitable) getUserObject()).accept(visitor);
	}

	@Override
	public JPopupMenu getPopupMenu() {
		// Casts the user object, so an object that does not implement Popupable fails here with a
		// ClassCastException, because the constructor's type bounds do not require Popupable.
		return ((Popupable) getUserObject()).getPopupMenu();
	}
}
