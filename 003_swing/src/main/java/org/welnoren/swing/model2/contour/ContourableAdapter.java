/*
 * Contract between a contour-capable feature layer and its Swing panels: it exposes the bound
 * value models, sub-adapters and import action a panel binds to, plus release for detaching them
 * once the panel is finished.
 */
package org.welnoren.swing.model2.contour;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.welnoren.model2.layer.feature.FeatureLayer;
import org.welnoren.swing.model2.contour.convex_hull.ConvexHullContourAdapter;
import org.welnoren.swing.model2.contour.file.FileContourAdapter;
import org.welnoren.swing.model2.layer.display.deprecated.DisplayableAdapter;

public interface ContourableAdapter {

	public ValueModel getBorderFeatureSourceModel();

	public ConvexHullContourAdapter getConvexHullContourAdapter();

	public DisplayableAdapter getDisplayableAdapter();

	public FileContourAdapter getFileContourAdapter();

	public Action getFileImportAction();

	public FeatureLayer getLayer();

	public ValueModel isConvexHullModel();

	public void release();

}
