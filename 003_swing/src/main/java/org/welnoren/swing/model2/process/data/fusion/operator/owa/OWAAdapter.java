/*
 * Contract the OWA dialog panel binds to: a table model, an OWA selection list and a learning
 * action, plus dialog options.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.owa;

import com.jgoodies.binding.list.SelectionInList;

import javax.swing.Action;
import javax.swing.table.TableModel;

import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWA;
import org.util.swing.option.OptionSupport;

public interface OWAAdapter extends OptionSupport {

    /**
     * Must follow dialog use, releasing every model.
     */
    void release();

    TableModel getTableModel();

    SelectionInList<OWA> getSelectionInList();

    Action getLearningAction();

}
