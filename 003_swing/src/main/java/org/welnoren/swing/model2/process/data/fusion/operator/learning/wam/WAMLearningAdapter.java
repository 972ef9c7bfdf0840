/*
 * Contract the WAM learning panel binds to: the buffered WAM, a nested learning-process adapter, a
 * selection list, a table model, the perform action and the options inherited from OptionSupport.
 * WAMLearningAction calls release() in a finally block after the dialog closes.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.wam;

import com.jgoodies.binding.list.SelectionInList;

import javax.swing.Action;
import javax.swing.table.TableModel;

import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAM;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.wam.table.WAMTableElement;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.LearningProcessAdapter;
import org.util.swing.option.OptionSupport;

public interface WAMLearningAdapter extends OptionSupport {

	WAM getBufferedWAM();

	LearningProcessAdapter getLearningProcessAdapter();

	SelectionInList<WAMTableElement> getWeightSelectionInList();

	TableModel getTableModel();

	Action getPerformAction();

	void release();

}
