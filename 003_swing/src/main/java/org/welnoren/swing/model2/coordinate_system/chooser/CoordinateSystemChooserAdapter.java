/*
 * Contract between the chooser panel and its binding logic: a filter text model, the selectable
 * items, dialog options inherited from OptionSupport, and release to detach listeners once the
 * dialog is done.
 */
package org.welnoren.swing.model2.coordinate_system.chooser;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.coordinate_system.chooser.item.CoordinateSystemItem;
import org.util.swing.option.OptionSupport;

public interface CoordinateSystemChooserAdapter extends OptionSupport {

	public ValueModel getFilterModel();
	
	public SelectionInList<CoordinateSystemItem> getCoordinateSystemSelectionInList();
	
	public void release();
}
