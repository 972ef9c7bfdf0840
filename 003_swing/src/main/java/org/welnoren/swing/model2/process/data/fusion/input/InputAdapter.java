/*
 * Presentation logic for the input-editing dialog: the selection, name, membership-function and
 * view models and the view action that a panel binds to, dialog options inherited from
 * OptionSupport, and release to free them.
 */
package org.welnoren.swing.model2.process.data.fusion.input;

import com.jgoodies.binding.list.SelectionInList;

import javax.swing.Action;

import org.welnoren.model2.attribute.Attribute;
import org.welnoren.swing.model2.process.data.fusion.input.mf.InputMfAdapter;
import org.welnoren.swing.model2.process.data.fusion.input.view.ViewAdapter;
import org.util.swing.option.OptionSupport;
import org.util.swing.panel.nameable.NameableAdapter;

public interface InputAdapter
	extends OptionSupport {

    SelectionInList<Attribute> getAttributeSelectionInList();
    NameableAdapter getNameableAdapter();
    InputMfAdapter getInputMfAdapter();
    ViewAdapter getViewAdapter();
    Action getViewAction();
    void release();

}
