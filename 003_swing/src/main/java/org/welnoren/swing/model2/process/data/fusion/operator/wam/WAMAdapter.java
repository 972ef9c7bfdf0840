/*
 * Contract the WAM dialog panel binds to: a table model, per-variable selection list, learning
 * action and dialog options, disposed by release.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.wam;

import com.jgoodies.binding.list.SelectionInList;

import javax.swing.Action;
import javax.swing.table.TableModel;

import org.welnoren.swing.model2.algorithm.data.fusion.operator.wam.table.WAMTableElement;
import org.util.swing.option.OptionSupport;

public interface WAMAdapter extends OptionSupport {

    void release();

    TableModel getTableModel();

    SelectionInList<WAMTableElement> getSelectionInList();

    Action getLearningAction();

}
