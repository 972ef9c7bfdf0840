/*
 * Builds the presentation layer of a zoning process by wrapping the given process in a
 * presentation model and buffering a clone of it. Every sub-adapter for features, contours,
 * Voronoi, neighborhood, merge, fusion and map output works on that buffered copy rather than on
 * the original. The constructor order matters: each step adapter receives the action or layer of
 * the one built before it, and the map pane collects the layers of all of them. An OK action,
 * enabled only once a map exists and gated by validation of the buffered copy, is exposed through
 * the option support. release tears the parts down in roughly reverse order.
 */
package org.welnoren.swing.model2.process.zoning;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.ComponentModel;
import com.jgoodies.binding.value.ConverterFactory;
import com.jgoodies.binding.value.ValueModel;

import javax.measure.Unit;
import javax.swing.Action;

import org.welnoren.model2.contour.Contourable;
import org.welnoren.model2.process.feature.FeatureProcess;
import org.welnoren.model2.process.zoning.ZoningProcess;
import org.welnoren.model2.process.zoning.ZoningProcessValidator;
import org.welnoren.swing.model2.contour.ContourableAdapter;
import org.welnoren.swing.model2.contour.DefaultContourableAdapter;
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;
import org.welnoren.swing.model2.process.feature.DefaultFeatureProcessAdapter;
import org.welnoren.swing.model2.process.feature.FeatureProcessAdapter;
import org.welnoren.swing.model2.process.zoning.fusion.DefaultFusionProcessAdapter;
import org.welnoren.swing.model2.process.zoning.fusion.FusionProcessAdapter;
import org.welnoren.swing.model2.process.zoning.map.DefaultMapProcessAdapter;
import org.welnoren.swing.model2.process.zoning.map.MapProcessAdapter;
import org.welnoren.swing.model2.process.zoning.map.selection.DefaultMapSelectionAdapter;
import org.welnoren.swing.model2.process.zoning.map.selection.MapSelectionAdapter;
import org.welnoren.swing.model2.process.zoning.map_pane.DefaultZoningMapPaneAdapter;
import org.welnoren.swing.model2.process.zoning.map_pane.ZoningMapPaneAdapter;
import org.welnoren.swing.model2.process.zoning.merge.DefaultMergeProcessAdapter;
import org.welnoren.swing.model2.process.zoning.merge.MergeProcessAdapter;
import org.welnoren.swing.model2.process.zoning.neighborhood.DefaultNeighborhoodProcessAdapter;
import org.welnoren.swing.model2.process.zoning.neighborhood.NeighborhoodProcessAdapter;
import org.welnoren.swing.model2.process.zoning.voronoi.DefaultVoronoiProcessAdapter;
import org.welnoren.swing.model2.process.zoning.voronoi.VoronoiProcessAdapter;
import org.util.jgoodies.binding.beans.BeanBufferingSupport2;
import org.util.jgoodies.binding.beans.DefaultBeanBufferingSupport2;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.component.DefaultComponentModel;
import org.util.jgoodies.binding.converter.IsPredicateConverter;
import org.util.spring.BeanProvider;
import org.util.swing.action.ActionQueue;
import org.util.swing.jgoodies.action.OkCancelTriggerableActionSupport;
import org.util.swing.jgoodies.validation.DefaultBeanValidationSupport2;
import org.util.swing.jgoodies.validation.DefaultOkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.OkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;

public final class DefaultZoningProcessAdapter implements
		ZoningProcessAdapter {

	/**
	 * Wraps the original process; its bean is cloned for buffering and its trigger channel drives
	 * the OK/cancel actions.
	 */
	private final PresentationModel<ZoningProcess> zoningProcessAdapter;

	private BeanBufferingSupport2<ZoningProcess> beanBufferingSupport;
	private FeatureProcessAdapter featureProcessAdapter;
	private ContourableAdapter contourableAdapter;
	private VoronoiProcessAdapter voronoiProcessAdapter;
	private NeighborhoodProcessAdapter neighborhoodProcessAdapter;
	private MergeProcessAdapter mergeProcessAdapter;
	private FusionProcessAdapter fusionProcessAdapter;
	private MapProcessAdapter mapProcessAdapter;
	private MapSelectionAdapter mapSelectionAdapter;
	private ComponentModel mapSelectionComponentModel;
	private MapPaneAdapter mapPaneAdapter;

	private Action zoningAction;

	private ValidationSupport validationSupport;

	private OptionSupport optionSupport;

	/**
	 * The initializers below read fields set by earlier ones, so reordering them leaves a null
	 * field and fails with a NullPointerException.
	 */
	public DefaultZoningProcessAdapter(ZoningProcess zoningProcess) {
		zoningProcessAdapter = new PresentationModel<ZoningProcess>(
				zoningProcess);
		// The unit of the source coordinate system is handed to the neighborhood and merge
		// adapters, so their distances are read in the source's own unit.
		Unit<?> sourceUnit = zoningProcess.getSource().getCoordinateSystem()
				.getUnit();

		// Must come first: every later initializer reads beanBufferingSupport or its buffered
		// bean.
		initializeBuffering();
		initializeFeatureProcessAdapter();
		initializeContourableAdapter();
		// Voronoi, then neighborhood, then fusion, then merge: each of these adapters is handed
		// the action of the one built just before it.
		initializeVoronoiProcessAdapter();
		initializeNeighborhoodProcessAdapter(sourceUnit);
		initializeFusionProcessAdapter();
		initializeMergeProcessAdapter(sourceUnit);
		initializeZoningAction();
		// Needs the fusion layer and fusion attribute adapter, so it follows the fusion adapter;
		// the map pane after it needs its layer.
		initializeMapProcessAdapter();
		initializeMapSelection();
		initializeMapPaneAdapter();
		initializeValidationSupport();
		initializeOptionSupport();
	}

	@Override
	public Object getInitialOption() {
		return optionSupport.getInitialOption();
	}

	@Override
	public Object[] getOptions() {
		return optionSupport.getOptions();
	}

	private void initializeBuffering() {
		// The buffered bean is a clone, so edits made through the dialog stay off the wrapped
		// process.
		beanBufferingSupport = new DefaultBeanBufferingSupport2<ZoningProcess>(
				zoningProcessAdapter, zoningProcessAdapter
						.getBean().clone());
	}

	private void initializeContourableAdapter() {
		// The buffered bean is cast to Contourable here and to FeatureProcess below, so the clone
		// must implement both or construction fails with a ClassCastException.
		contourableAdapter = new DefaultContourableAdapter(
				(Contourable) beanBufferingSupport.getBufferedBean(),
				beanBufferingSupport.getBufferedBean()
						.getSource());
	}

	private void initializeFeatureProcessAdapter() {
		featureProcessAdapter = new DefaultFeatureProcessAdapter(
				(FeatureProcess) beanBufferingSupport.getBufferedBean());
	}

	private void initializeFusionProcessAdapter() {
		fusionProcessAdapter = new DefaultFusionProcessAdapter(
				beanBufferingSupport,
				neighborhoodProcessAdapter.getNeighborhoodAction());
	}

	private void initializeMapPaneAdapter() {
		// Gathers the layers of all six step adapters, which is why this runs after the map
		// process adapter is created.
		final ZoningMapPaneAdapter zoningMapPaneAdapter = new DefaultZoningMapPaneAdapter(
				featureProcessAdapter.getSourceLayer(),
				contourableAdapter.getLayer(),
				voronoiProcessAdapter.getLayer(),
				neighborhoodProcessAdapter.getLayer(),
				fusionProcessAdapter.getLayer(), mapProcessAdapter.getLayer());
		// The pane adapter actually used is obtained from BeanProvider under the name
		// "zoningMapPaneAdapter", with the layered adapter passed as its argument.
		mapPaneAdapter = BeanProvider.getBean(
				"zoningMapPaneAdapter", MapPaneAdapter.class,
				new Object[] { zoningMapPaneAdapter });
	}

	private void initializeMapProcessAdapter() {
		mapProcessAdapter = new DefaultMapProcessAdapter(beanBufferingSupport,
				fusionProcessAdapter.getLayer(), fusionProcessAdapter
						.getFusionAdapter().getFusionAttributeAdapter());
		// The fusion layer's visible property follows the empty-map flag: shown while no map
		// exists, hidden once one does.
		PropertySender.connectAndUpdate(mapProcessAdapter.isEmptyMapModel(),
				fusionProcessAdapter.getLayer(), "visible");
	}

	private void initializeMapSelection() {
		mapSelectionAdapter = new DefaultMapSelectionAdapter(
				beanBufferingSupport);
		mapSelectionComponentModel = new DefaultComponentModel(true, true, false);
		ValueModel mapSizeModel = beanBufferingSupport
				.<Integer> getModel("mapSize");
		// Enables the map selection component only when mapSize is not zero: a mapSize of 0
		// disables it, a mapSize of 3 enables it.
		PropertySender.connectAndUpdate(IsPredicateConverter
				.isNotEqualToConverter(mapSizeModel, 0),
				mapSelectionComponentModel, "enabled");
	}

	private void initializeMergeProcessAdapter(Unit<?> unit) {
		mergeProcessAdapter = new DefaultMergeProcessAdapter(
				beanBufferingSupport, unit, fusionProcessAdapter
						.getFusionAction());
	}

	private void initializeNeighborhoodProcessAdapter(Unit<?> unit) {
		neighborhoodProcessAdapter = new DefaultNeighborhoodProcessAdapter(
				beanBufferingSupport, unit, voronoiProcessAdapter
						.getVoronoiAction());
	}

	private void initializeOptionSupport() {
		// OK and cancel are triggered through the presentation model's trigger channel.
		OkCancelTriggerableActionSupport okCancelTriggerableActionSupport = new BugOkCancelTriggerableActionSupport(
				zoningProcessAdapter.getTriggerChannel());
		OkCancelValidatableActionSupport okCancelValidatableActionSupport = new DefaultOkCancelValidatableActionSupport(
				validationSupport, okCancelTriggerableActionSupport);
		// The OK action is enabled by the negated empty-map flag, so it stays disabled until a map
		// has been produced.
		PropertySender.connectAndUpdate(ConverterFactory
				.createBooleanNegator(mapProcessAdapter.isEmptyMapModel()),
				okCancelValidatableActionSupport.getOkAction(), "enabled");
		optionSupport = new DefaultOptionSupport(
				okCancelValidatableActionSupport);
	}

	private void initializeValidationSupport() {
		// Validation runs against the buffered copy, the object the dialog edits.
		validationSupport = new DefaultBeanValidationSupport2(
				beanBufferingSupport.getBufferedBean(),
				new ZoningProcessValidator());
	}

	private void initializeVoronoiProcessAdapter() {
		voronoiProcessAdapter = new DefaultVoronoiProcessAdapter(
				beanBufferingSupport);
	}

	private void initializeZoningAction() {
		// The zoning button's action queues a ZoningAction, which disables itself when performed,
		// together with the merge adapter's merge action.
		zoningAction = new ActionQueue(new ZoningAction(),
				mergeProcessAdapter.getMergeAction());
	}

	@Override
	public void release() {
		// Prevent resources leak
		validationSupport.release();
		// Child adapters are released before the buffering support they were built on.
		mapPaneAdapter.release();
		mapSelectionAdapter.release();
		mapProcessAdapter.release();
		mergeProcessAdapter.release();
		fusionProcessAdapter.release();
		neighborhoodProcessAdapter.release();
		voronoiProcessAdapter.release();
		contourableAdapter.release();
		featureProcessAdapter.release();
		beanBufferingSupport.release();
		// The buffered clone is released after its buffering support, and the presentation model
		// over the original comes last.
		beanBufferingSupport.getBufferedBean().release();
		zoningProcessAdapter.release();
	}

	@Override
	public FeatureProcessAdapter getFeatureProcessAdapter() {
		return featureProcessAdapter;
	}

	@Override
	public ContourableAdapter getContourableAdapter() {
		return contourableAdapter;
	}

	@Override
	public VoronoiProcessAdapter getVoronoiProcessAdapter() {
		return voronoiProcessAdapter;
	}

	@Override
	public NeighborhoodProcessAdapter getNeighborhoodProcessAdapter() {
		return neighborhoodProcessAdapter;
	}

	@Override
	public MergeProcessAdapter getMergeProcessAdapter() {
		return mergeProcessAdapter;
	}

	@Override
	public FusionProcessAdapter getFusionProcessAdapter() {
		return fusionProcessAdapter;
	}

	@Override
	public MapProcessAdapter getMapProcessAdapter() {
		return mapProcessAdapter;
	}

	@Override
	public MapSelectionAdapter getMapSelectionAdapter() {
		return mapSelectionAdapter;
	}

	@Override
	public ComponentModel getMapSelectionComponentModel() {
		return mapSelectionComponentModel;
	}

	@Override
	public MapPaneAdapter getMapPaneAdapter() {
		return mapPaneAdapter;
	}

	@Override
	public Action getZoningAction() {
		return zoningAction;
	}
}
