/*
 * Wraps a Contourable bean in a BeanAdapter and builds, from its contour property, every model the
 * contour panels bind to: a convex-hull flag, a file-contour adapter, a border feature source, the
 * feature layer that shows it, and a display adapter for that layer. The caller's feature-source
 * model feeds both the import action and the border converter, so a new source flows through the
 * converter into the layer. All wiring happens once in the constructor and is undone by release.
 */
package org.welnoren.swing.model2.contour;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import javax.swing.Action;

import org.welnoren.model2.contour.Contourable;
import org.welnoren.model2.contour.convex_hull.ConvexHullContour;
import org.welnoren.model2.contour.convex_hull.DefaultConvexHullContour;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.contour.ContourFeatureSourceConverter;
import org.welnoren.model2.feature.source.converter.EmptyFeatureSourceConverter;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayer;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayerModel;
import org.welnoren.swing.model2.contour.convex_hull.ConvexHullContourAdapter;
import org.welnoren.swing.model2.contour.convex_hull.ConvexHullContourConverter;
import org.welnoren.swing.model2.contour.convex_hull.DefaultConvexHullContourAdapter;
import org.welnoren.swing.model2.contour.file.AbstractFileContourFileFilter;
import org.welnoren.swing.model2.contour.file.DefaultFileContourAdapter;
import org.welnoren.swing.model2.contour.file.FileContourAdapter;
import org.welnoren.swing.model2.contour.file.FileContourImportAction;
import org.welnoren.swing.model2.layer.display.deprecated.DefaultDisplayableAdapter;
import org.welnoren.swing.model2.layer.display.deprecated.DisplayableAdapter;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.spring.BeanProvider;

public final class DefaultContourableAdapter implements ContourableAdapter {

	/**
	 * Observing adapter (the true flag), so value models taken from it, such as the one for the
	 * contour property, follow changes made directly on the bean.
	 */
	private final BeanAdapter<Contourable> contourableAdapter;

	/**
	 * Single hull instance: ticking the convex-hull box stores this same object as the contour
	 * every time.
	 */
	private final ConvexHullContour convexHullContour = new DefaultConvexHullContour();

	private ConvexHullContourConverter convexHullContourConverter;
	private ConvexHullContourAdapter convexHullContourAdapter;
	private FileContourAdapter fileContourAdapter;
	private Action fileImportAction;
	private ContourFeatureSourceConverter borderFeatureSourceModel;
	private MutableFeatureLayer layer;
	private DisplayableAdapter displayableAdapter;

	public DefaultContourableAdapter(Contourable contourable,
			FeatureSource featureSource) {
		// Wraps a fixed feature source in a ValueHolder so both constructors share one wiring
		// path.
		this(contourable, new ValueHolder(featureSource));
	}

	public DefaultContourableAdapter(Contourable contourable,
			ValueModel featureSourceModel) {
		contourableAdapter = new BeanAdapter<Contourable>(contourable, true);
		initializeConvexHullContour();
		initializeFileContour();
		initializeFileImportAction(featureSourceModel);
		// The layer must exist before the displayable adapter, which reads both layer and
		// borderFeatureSourceModel; swapping these two calls would hand it nulls.
		initializeLayer(featureSourceModel);
		initializeDisplayableAdapter();
	}

	private static List<AbstractFileContourFileFilter> getFileContourFileFilters() {
		return ImmutableList
				.of(BeanProvider
						.getBean("shapefileContourFileFilter",
								AbstractFileContourFileFilter.class));
	}

	@Override
	public DisplayableAdapter getDisplayableAdapter() {
		return displayableAdapter;
	}

	private void initializeConvexHullContour() {
		// The converter turns the contour value into a boolean, true when it is a
		// ConvexHullContour, and also serves as isConvexHullModel.
		convexHullContourConverter = new ConvexHullContourConverter(
				contourableAdapter.getValueModel("contour"), convexHullContour);
		convexHullContourAdapter = new DefaultConvexHullContourAdapter(
				convexHullContourConverter);
	}

	private void initializeDisplayableAdapter() {
		// Passes the layer together with a non-empty check on the border feature source.
		displayableAdapter = new DefaultDisplayableAdapter(layer,
				EmptyFeatureSourceConverter
						.isNotEmptyFeatureSourceConverter(borderFeatureSourceModel));
	}

	private void initializeFileContour() {
		fileContourAdapter = new DefaultFileContourAdapter(
				contourableAdapter.getValueModel("contour"));
	}

	private void initializeFileImportAction(ValueModel featureSourceModel) {
		fileImportAction = new FileContourImportAction(
				contourableAdapter.getBean());
		// The action is connected to the caller's feature source and is enabled only while that
		// source is not empty.
		PropertySender.connectAndUpdate(featureSourceModel, fileImportAction,
				"featureSource");
		PropertySender
				.connectAndUpdate(
						EmptyFeatureSourceConverter
								.isNotEmptyFeatureSourceConverter(featureSourceModel),
						fileImportAction, "enabled");
	}

	private void initializeLayer(ValueModel featureSourceModel) {
		// Chain: the caller's feature source goes into the border converter, whose derived value
		// seeds the layer and is then pushed into the layer's featureSource property.
		borderFeatureSourceModel = new ContourFeatureSourceConverter(
				contourableAdapter.getValueModel("contour"));
		PropertySender.connectAndUpdate(featureSourceModel,
				borderFeatureSourceModel, "featureSource");
		// The layer starts from the converter's current value, read as a FeatureSource, before the
		// connection below keeps it in step.
		layer = new MutableFeatureLayerModel(
				ValueModelUtils.getModelValue(
						borderFeatureSourceModel, FeatureSource.class));
		PropertySender.connectAndUpdate(borderFeatureSourceModel, layer,
				"featureSource");
	}

	@Override
	public ValueModel isConvexHullModel() {
		return convexHullContourConverter;
	}

	@Override
	public void release() {
		// Detaches the converter and file adapter built on the contour model, then the BeanAdapter
		// that owns that model; the layer and action are not released here.
		convexHullContourConverter.release();
		fileContourAdapter.release();
		contourableAdapter.release();
	}

	@Override
	public ConvexHullContourAdapter getConvexHullContourAdapter() {
		return convexHullContourAdapter;
	}

	@Override
	public FileContourAdapter getFileContourAdapter() {
		return fileContourAdapter;
	}

	@Override
	public Action getFileImportAction() {
		return fileImportAction;
	}

	@Override
	public ContourFeatureSourceConverter getBorderFeatureSourceModel() {
		return borderFeatureSourceModel;
	}

	@Override
	public MutableFeatureLayer getLayer() {
		return layer;
	}

}
