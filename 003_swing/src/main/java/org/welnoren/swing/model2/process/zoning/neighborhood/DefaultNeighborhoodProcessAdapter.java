/*
 * Assembles everything the neighborhood step of a zoning process needs from a buffered
 * ZoningProcess bean: an adapter over the neighborhood model, a queued and validated action, a
 * hidden styled feature layer, and a displayable adapter for that layer. The constructor order
 * matters: the adapter must exist before the action reads its validation model, and the layer must
 * exist before the displayable adapter wraps it. A shared NeighborhoodDocumentListener re-enables
 * the action whenever the adapter's documents change.
 */
package org.welnoren.swing.model2.process.zoning.neighborhood;

import com.jgoodies.binding.value.ValueModel;

import javax.measure.Unit;
import javax.swing.AbstractAction;
import javax.swing.Action;

import org.welnoren.model2.feature.source.converter.EmptyFeatureSourceConverter;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayer;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayerModel;
import org.welnoren.model2.process.zoning.ZoningProcess;
import org.welnoren.model2.style.sld.DefaultSldStyle;
import org.welnoren.swing.model2.algorithm.zoning.neighborhood.DefaultNeighborhoodAdapter;
import org.welnoren.swing.model2.algorithm.zoning.neighborhood.NeighborhoodAdapter;
import org.welnoren.swing.model2.layer.display.deprecated.DefaultDisplayableAdapter;
import org.welnoren.swing.model2.layer.display.deprecated.DisplayableAdapter;
import org.util.jgoodies.binding.beans.BeanBufferingSupport2;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.ValueConverterFactory;
import org.util.swing.action.ActionQueue;
import org.util.swing.jgoodies.validation.ValidatableAction;

public class DefaultNeighborhoodProcessAdapter implements
		NeighborhoodProcessAdapter {

	/**
	 * Created up front so the adapter can register it before the action it enables exists;
	 * initializeNeighborhoodAction attaches the action afterwards.
	 */
	private final NeighborhoodDocumentListener neighborhoodDocumentListener = new NeighborhoodDocumentListener();

	private NeighborhoodAdapter neighborhoodAdapter;
	private AbstractAction neighborhoodAction;
	private MutableFeatureLayer layer;
	private DisplayableAdapter displayableAdapter;

	public DefaultNeighborhoodProcessAdapter(
			BeanBufferingSupport2<ZoningProcess> beanBufferingSupport,
			Unit<?> neighborhoodUnit, Action voronoiAction) {
		super();
		initializeNeighborhoodAdapter(beanBufferingSupport, neighborhoodUnit);
		initializeNeighborhoodAction(beanBufferingSupport, voronoiAction);
		// Fetched once and shared, so the layer's feature source binding and the displayable
		// adapter's non-empty check observe the same model.
		ValueModel featureSourceModel = beanBufferingSupport
				.getModel("neighborhoodFeatureSource");
		initializeLayer(beanBufferingSupport, featureSourceModel);
		initializeDisplayableAdapter(featureSourceModel);
	}

	private static Action getNeighborhoodActionQueue(
			BeanBufferingSupport2<ZoningProcess> beanBufferingSupport,
			Action voronoiAction) {
		// Pairs a NeighborhoodAction on the buffered bean with the given Voronoi action in one
		// ActionQueue.
		return new ActionQueue(new NeighborhoodAction(
				beanBufferingSupport.getBufferedBean()), voronoiAction);
	}

	@Override
	public DisplayableAdapter getDisplayableAdapter() {
		return displayableAdapter;
	}

	private void initializeDisplayableAdapter(ValueModel featureSourceModel) {
		// The displayable adapter gets the layer plus a converted model that reflects whether the
		// neighborhood feature source is non-empty.
		displayableAdapter = new DefaultDisplayableAdapter(layer,
				EmptyFeatureSourceConverter
						.isNotEmptyFeatureSourceConverter(featureSourceModel));
	}

	private void initializeLayer(
			BeanBufferingSupport2<ZoningProcess> beanBufferingSupport,
			ValueModel featureSourceModel) {
		// The layer starts from the bean's current neighborhood feature source and stays hidden
		// until shown; the binding below keeps its featureSource property in step with the
		// buffered model afterwards.
		layer = new MutableFeatureLayerModel(beanBufferingSupport
				.getBufferedBean().getNeighborhoodFeatureSource());
		layer.setVisible(false);
		layer
				.setStyle(new DefaultSldStyle(DefaultNeighborhoodProcessAdapter.class
						.getResource("/org/welnoren/model2/process/zoning/neighborhood/neighborhood.sld")));
		PropertySender.connectAndUpdate(featureSourceModel, layer,
				"featureSource");
	}

	private void initializeNeighborhoodAction(
			BeanBufferingSupport2<ZoningProcess> beanBufferingSupport,
			Action voronoiAction) {
		neighborhoodAction = new ValidatableAction(
				neighborhoodAdapter.getNeighborhoodValidationModel(),
				getNeighborhoodActionQueue(beanBufferingSupport, voronoiAction));
		// The action's enabled state follows the neighborhood model through a true converter.
		PropertySender.connectAndUpdate(ValueConverterFactory
				.getTrueConverter(beanBufferingSupport.getModel("neighborhood")),
				neighborhoodAction, "enabled");
		neighborhoodDocumentListener.setNeighborhoodAction(neighborhoodAction);
	}

	private void initializeNeighborhoodAdapter(
			BeanBufferingSupport2<ZoningProcess> beanBufferingSupport,
			Unit<?> neighborhoodUnit) {
		neighborhoodAdapter = new DefaultNeighborhoodAdapter(beanBufferingSupport
				.getModel("neighborhood"), neighborhoodUnit,
				neighborhoodDocumentListener);
	}

	@Override
	public void release() {
		// Releases both sub-adapters this object created.
		neighborhoodAdapter.release();
		displayableAdapter.release();
	}

	@Override
	public NeighborhoodAdapter getNeighborhoodAdapter() {
		return neighborhoodAdapter;
	}

	@Override
	public AbstractAction getNeighborhoodAction() {
		return neighborhoodAction;
	}

	@Override
	public MutableFeatureLayer getLayer() {
		return layer;
	}

}
