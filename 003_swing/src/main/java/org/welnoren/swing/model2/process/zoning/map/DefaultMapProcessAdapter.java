/*
 * Turns the "mapFeatureSource" property of a buffered zoning process into a map layer that can be
 * displayed and exported. PropertySender links keep the layer's feature source and style in step
 * with that property. A StyleConverter computes the style from the source, the layer and the fused
 * attributes. Two EmptyFeatureSourceConverter views of the same property tell whether a map
 * exists: the empty one is published to callers, and the non-empty one enables the export and
 * drives the display adapter. release detaches these helpers once the adapter is dropped.
 */
package org.welnoren.swing.model2.process.zoning.map;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.export.source.PrefixSourceFileGenerator;
import org.welnoren.model2.feature.source.converter.EmptyFeatureSourceConverter;
import org.welnoren.model2.layer.feature.FeatureLayer;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayer;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayerModel;
import org.welnoren.model2.process.zoning.ZoningProcess;
import org.welnoren.swing.model2.algorithm.zoning.fusion.attribute.FusionAttributeAdapter;
import org.welnoren.swing.model2.layer.display.deprecated.DefaultDisplayableAdapter;
import org.welnoren.swing.model2.layer.display.deprecated.DisplayableAdapter;
import org.welnoren.swing.model2.process.zoning.style.StyleAction;
import org.welnoren.swing.model2.process.zoning.style.StyleConverter;
import org.welnoren.swing.model2.source.export.feature.ExportFeatureSourceAction;
import org.util.jgoodies.binding.beans.BeanBufferingSupport2;
import org.util.jgoodies.binding.beans.PropertySender;

/**
 * The layer of the selected zoning map, styled on the first fused attribute, with its export and
 * its style action (on the fusion layer while there is no map).
 */
public class DefaultMapProcessAdapter implements MapProcessAdapter {

	private final MutableFeatureLayer layer;
	private final StyleConverter styleConverter;
	private final EmptyFeatureSourceConverter isEmptyMapModel;
	private final EmptyFeatureSourceConverter isNotEmptyMapModel;
	private final Action exportAction;
	private final DisplayableAdapter displayableAdapter;

	public DefaultMapProcessAdapter(BeanBufferingSupport2<ZoningProcess> beanBufferingSupport,
			FeatureLayer fusionLayer, FusionAttributeAdapter fusionAttributeAdapter) {
		// Every derived model here hangs off this single value model, so all of them follow the
		// same map value of beanBufferingSupport.
		ValueModel mapFeatureSourceModel = beanBufferingSupport.getModel("mapFeatureSource");
		// The layer starts on the bean's current map source. The link on the next line then keeps
		// the layer's "featureSource" property in step with the model.
		layer = new MutableFeatureLayerModel(beanBufferingSupport.getBufferedBean().getMapFeatureSource());
		PropertySender.connectAndUpdate(mapFeatureSourceModel, layer, "featureSource");
		// The converter's value is derived from the map source, the layer and the fusion
		// attributes, and it is linked to the layer's "style" property.
		styleConverter = new StyleConverter(mapFeatureSourceModel, layer, fusionAttributeAdapter);
		PropertySender.connectAndUpdate(styleConverter, layer, "style");
		isEmptyMapModel = new EmptyFeatureSourceConverter(mapFeatureSourceModel);
		// The export reads the same map model. The null prefix is cast to String so the call picks
		// that PrefixSourceFileGenerator constructor overload.
		exportAction = new ExportFeatureSourceAction(WelnorenLocale.getWelnorenString("ExportMap.text"),
				mapFeatureSourceModel, new PrefixSourceFileGenerator((String) null, mapFeatureSourceModel));
		isNotEmptyMapModel = EmptyFeatureSourceConverter.isNotEmptyFeatureSourceConverter(mapFeatureSourceModel);
		// The export is enabled only while the map source is not empty, so nothing can be exported
		// before a map exists.
		PropertySender.connectAndUpdate(isNotEmptyMapModel, exportAction, "enabled");
		// The display adapter shows the layer when a map exists. Its StyleAction receives the
		// fusion layer as well as the map layer.
		displayableAdapter = new DefaultDisplayableAdapter(layer, isNotEmptyMapModel,
				new StyleAction(layer, fusionLayer));
	}

	@Override
	public MutableFeatureLayer getLayer() {
		return layer;
	}

	@Override
	public ValueModel isEmptyMapModel() {
		return isEmptyMapModel;
	}

	@Override
	public Action getExportAction() {
		return exportAction;
	}

	@Override
	public DisplayableAdapter getDisplayableAdapter() {
		return displayableAdapter;
	}

	/**
	 * Detaches the display adapter and the three converters from the shared model. The layer and
	 * the export action are left as they are.
	 */
	@Override
	public void release() {
		displayableAdapter.release();
		isEmptyMapModel.release();
		isNotEmptyMapModel.release();
		styleConverter.release();
	}
}
