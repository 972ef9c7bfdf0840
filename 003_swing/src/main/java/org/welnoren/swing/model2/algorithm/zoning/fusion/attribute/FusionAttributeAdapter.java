/*
 * Contract for the models behind the fusion attribute editor: two table models, a distance cell
 * editor, a selectable attribute list, an attribute count, two derived value models, and a release
 * step.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.attribute;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

import org.welnoren.model2.algorithm.zoning.fusion.attribute.FusionAttribute;

public interface FusionAttributeAdapter {

    public abstract TableCellEditor getAttributeDistanceTableCellEditor();

    public abstract TableModel getFusionAttributeDistanceTableModel();

    public abstract SelectionInList<FusionAttribute> getFusionAttributeSelectionInList();

    public abstract int getFusionAttributeSize();

    public abstract ValueModel getSelectedFusionAttributesModel();

    public abstract TableModel getFusionAttributeTableModel();

    /**
     * Despite the is prefix, this returns a ValueModel rather than a boolean.
     */
    public abstract ValueModel isFusionMultiAttributeModel();

    public abstract void release();

}
