/*
 * Models that JPanelOWALearning binds to: the buffered OWA, the learning process adapter, the
 * perform action, the weight table model and the selection list. Dialog options are inherited from
 * OptionSupport, and release frees everything.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.owa;

import com.jgoodies.binding.list.SelectionInList;

import javax.swing.Action;
import javax.swing.table.TableModel;

import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWA;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.LearningProcessAdapter;
import org.util.swing.option.OptionSupport;

public interface OWALearningAdapter extends OptionSupport {

    public OWA getBufferedOWA();

    public LearningProcessAdapter getLearningProcessAdapter();

    public Action getPerformAction();

    public TableModel getTableModel();

    public SelectionInList<OWA> getWeightSelectionInList();

    public void release();
}
