/*
 * Builds the process actions for the selected layer over one Project. The filter, variogram and
 * interpolation handlers each build a process model on the selected layer, bind it to a panel in a
 * modal dialog, and release the adapter afterwards. Of these, filter and interpolation add result
 * layers, and only when OK closes the dialog. The Java interpolation asks for a numeric attribute
 * first and computes its raster after OK. Zoning and opportunity results come back through
 * addResult, and plugin actions are made on first request and follow the selected layers that have
 * a source.
 */
package org.welnoren.swing.app.action;

import ca.ansir.swing.tristate.TriState;

import edu.rice.cs.plt.tuple.Pair;

import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

import net.sf.jga.fn.Visitable;

import org.locationtech.jts.geom.Envelope;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.pf4j.PluginWrapper;
import org.util.jgoodies.binding.value.AbstractNewValueConverter;
import org.util.swing.SwingUtilities;
import org.util.swing.r2.module.RModuleEnabledAdapter;
import org.welnoren.geotools.model.Featurable;
import org.welnoren.geotools.model.process.FeaturableProcessModel;
import org.welnoren.geotools.model.process.filter.FilterProcessModel;
import org.welnoren.geotools.model.process.interpolation.InterpolationProcessModel;
import org.welnoren.geotools.model.process.variogram.VariogramProcessModel;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.FeaturableLayer;
import org.welnoren.model.ProjectFactory;
import org.welnoren.model.StylableLayer;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.layer.LayerUtils;
import org.welnoren.model2.process.interpolation.Interpolation;
import org.welnoren.model2.process.interpolation.method.inverse_distance.InverseDistance;
import org.welnoren.model2.process.interpolation.method.kriging.Kriging;
import org.welnoren.pf4j.plugin.manager.PluginManagerProvider;
import org.welnoren.swing.LayerProcessActions;
import org.welnoren.swing.app.project.Project;
import org.welnoren.swing.geotools.model.process.filter.FilterLayer;
import org.welnoren.swing.geotools.model.process.filter.FilterProcessAdapter;
import org.welnoren.swing.geotools.model.process.interpolation.InterpolationLayer;
import org.welnoren.swing.geotools.model.process.interpolation.InterpolationProcessAdapter;
import org.welnoren.swing.geotools.model.process.interpolation.InterpolationResultLayer;
import org.welnoren.swing.geotools.model.process.interpolation.envelope.EnvelopeLayer;
import org.welnoren.swing.geotools.model.process.interpolation.grid.GridLayer;
import org.welnoren.swing.geotools.model.process.variogram.VariogramProcessAdapter;
import org.welnoren.swing.geotools.process.filter.JPanelFilter;
import org.welnoren.swing.geotools.process.interpolation.JPanelInterpolationProcess;
import org.welnoren.swing.geotools.process.variogram.JPanelVariogramProcess;
import org.welnoren.swing.model2.process.data.fusion.DataFusionAction;
import org.welnoren.swing.model2.process.interpolation.InterpolationPresentationModel;
import org.welnoren.swing.model2.process.interpolation.JPanelInterpolation;
import org.welnoren.swing.model2.process.opportunity.OpportunityProcessAction;
import org.welnoren.swing.model2.process.zoning.ZoningProcessAction;
import org.welnoren.swing.pf4j.extension.action.ActionExtensionUtils;
import org.welnoren.swing.pf4j.extension.enabled.EnabledExtensionUtils;

/**
 * The processes of the selected feature layer with data: the filter, variogram and interpolation
 * dialogs computed by R (the filter and interpolation results become project layers), the
 * interpolation without R, zoning, opportunity, data fusion and the plugins.
 */
public class DefaultLayerProcessActions implements LayerProcessActions {

	private final Project project;
	/**
	 * Its handler is empty, so performing it does nothing; it supplies only the Process.text name.
	 */
	private final Action layerProcessAction = new ProjectAction("Process.text", "", e -> {
	});
	/**
	 * These field initializers run before the constructor sets project, which works because the
	 * handlers read project only when performed.
	 */
	private final Action layerFilterAction = new ProjectAction("Filter.text", "...", this::filter);
	private final Action layerVariogramAction = new ProjectAction("Variogram.text", "...", this::variogram);
	private final Action layerInterpolationAction = new ProjectAction("Interpolation.text", "...", this::interpolation);
	private final Action interpolationAction = new ProjectAction("Interpolation2.text", "...", this::interpolation2);
	/**
	 * Built in the constructor, since they need the project's layer model.
	 */
	private final Action zoningAction;
	private final Action opportunityAction;
	private final Action dataFusionAction;
	/**
	 * Null until the first getPluginActions call, which fills it and reuses it afterwards.
	 */
	private List<Action> pluginActions;

	public DefaultLayerProcessActions(Project project) {
		this.project = project;
		// Zoning and opportunity hand their feature source to addResult, which names it after the
		// layer selected when the result arrives.
		zoningAction = new ZoningProcessAction(project.getLayerModel(), result -> addResult(result, "Zoning.text"));
		opportunityAction = new OpportunityProcessAction(project.getLayerModel(),
				result -> addResult(result, "Opportunity.text"));
		dataFusionAction = new DataFusionAction(project.getLayerModel());
		for (Action action : List.of(layerFilterAction, layerVariogramAction, layerInterpolationAction,
				interpolationAction, zoningAction, opportunityAction, dataFusionAction)) {
			// All seven actions share one rule: the selected layer must be Featurable and have a
			// data attribute; the && keeps the cast from running on layers that are not
			// Featurable.
			project.enable(action, layer -> layer instanceof Featurable && ((FeaturableLayer) layer).hasDataAttribute());
		}
	}

	/** A result of a dialog closed with OK becomes a project layer named after its source layer. */
	private void addResult(FeatureSource result, String key) {
		// The callback cannot throw checked exceptions, so a failure to add the layer is rethrown
		// unchecked; a layer named Soil with Zoning.text translated as Zoning gives the new layer
		// Soil - Zoning.
		try {
			DefaultNewLayerActions.addFeatureSourceLayer(project, result,
					getLayer().getName() + " - " + WelnorenLocale.getWelnorenString(key));
		} catch (Exception exception) {
			throw new RuntimeException(exception);
		}
	}

	private FeaturableLayer getLayer() {
		// Reads the selection on each call, so a handler uses the layer selected when it starts,
		// and addResult the layer selected when a result comes back.
		return (FeaturableLayer) project.getSelectedLayer();
	}

	private static String getName(StylableLayer layer, Action action) {
		// A layer named Soil and an action named Filter... give Soil - Filter; every ... in the
		// action name is removed.
		return layer.getName() + " - " + action.getValue(Action.NAME).toString().replace("...", "");
	}

	/** Shows the dialog with its options; true when the first one (OK) closed it. */
	private static boolean showDialog(ActionEvent e, JComponent panel, Action action, Object[] options,
			Object initialOption) {
		// showOptionDialog returns the index of the chosen option, or -1 when the dialog is
		// closed, so closing it counts as not OK.
		return JOptionPane.showOptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), panel,
				(String) action.getValue(Action.NAME), JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null,
				options, initialOption) == 0;
	}

	/** OK adds the layer of the features whose attribute lies in the chosen range. */
	private void filter(ActionEvent e) throws Exception {
		FeaturableLayer layer = getLayer();
		FilterProcessModel filterProcess = new FilterProcessModel(new FeaturableProcessModel(layer));
		FilterProcessAdapter filterProcessAdapter = new FilterProcessAdapter(e.getSource(), filterProcess);
		try {
			JPanelFilter panelFilter = new JPanelFilter();
			panelFilter.bind(filterProcessAdapter);
			if (showDialog(e, panelFilter, layerFilterAction, filterProcessAdapter.getOptions(),
					filterProcessAdapter.getInitialOption())) {
				// The filter process itself is handed to the new layer, which is styled like the
				// source layer by DefaultStyleActions.getDefaultStyle.
				project.addLayer(new FilterLayer(filterProcess, getName(layer, layerFilterAction),
						DefaultStyleActions.getDefaultStyle(layer)));
			}
		} finally {
			// Released whether the dialog ends with OK, with another option or with an exception.
			filterProcessAdapter.release();
		}
	}

	/** The variogram and its fitting, saved to a file from the dialog. */
	private void variogram(ActionEvent e) throws Exception {
		VariogramProcessAdapter variogramProcessAdapter = new VariogramProcessAdapter(
				new VariogramProcessModel(new FeaturableProcessModel(getLayer())));
		try {
			JPanelVariogramProcess panelVariogramProcess = new JPanelVariogramProcess();
			panelVariogramProcess.bind(variogramProcessAdapter);
			// The answer is ignored: whatever the variogram panel does, no layer is added here.
			showDialog(e, panelVariogramProcess, layerVariogramAction, variogramProcessAdapter.getOptions(),
					variogramProcessAdapter.getInitialOption());
		} finally {
			variogramProcessAdapter.release();
		}
	}

	/** OK adds the interpolated raster, and its envelope and grid (hidden at first). */
	private void interpolation(ActionEvent e) throws Exception {
		FeaturableLayer layer = getLayer();
		InterpolationProcessModel interpolationProcess = new InterpolationProcessModel(new FeaturableProcessModel(layer));
		InterpolationProcessAdapter interpolationProcessAdapter = new InterpolationProcessAdapter(interpolationProcess);
		try {
			JPanelInterpolationProcess panelInterpolationProcess = new JPanelInterpolationProcess();
			panelInterpolationProcess.bind(interpolationProcessAdapter);
			if (showDialog(e, panelInterpolationProcess, layerInterpolationAction,
					interpolationProcessAdapter.getOptions(), interpolationProcessAdapter.getInitialOption())) {
				String name = getName(layer, layerInterpolationAction);
				// All three layers use the source's coordinate reference system; the grid layer is
				// built from the process result.
				CoordinateReferenceSystem crs = interpolationProcess.getSourceCoordinateReferenceSystem();
				EnvelopeLayer envelopeLayer = new EnvelopeLayer(crs, interpolationProcessAdapter.getEnvelope(),
						name + " - " + WelnorenLocale.getWelnorenString("Border.text"),
						ProjectFactory.getInstance().getStyleFactory().createPolygonStyle());
				GridLayer gridLayer = new GridLayer(crs, interpolationProcess.getResult(),
						name + " - " + WelnorenLocale.getWelnorenString("Grid.text"),
						ProjectFactory.getInstance().getStyleFactory().createPointStyle());
				// Envelope and grid start NOT_SELECTED, so they are added but hidden; the raster
				// layer goes in last.
				envelopeLayer.setSelected(TriState.NOT_SELECTED);
				gridLayer.setSelected(TriState.NOT_SELECTED);
				project.addLayer(envelopeLayer);
				project.addLayer(gridLayer);
				project.addLayer(new InterpolationLayer(interpolationProcess, name,
						ProjectFactory.getInstance().getStyleFactory().createDefaultRasterStyle()));
			}
		} finally {
			interpolationProcessAdapter.release();
		}
	}

	/** The interpolation of an attribute computed in Java; OK adds the interpolated raster. */
	private void interpolation2(ActionEvent e) throws Exception {
		FeaturableLayer layer = getLayer();
		FeatureSource featureSource = layer.getFeatureSource();
		// Only attributes bound to a Number subclass are offered; the list may be empty, and then
		// no initial choice is given.
		Object[] attributes = featureSource.getDataAttributes().stream()
				.filter(attribute -> Number.class.isAssignableFrom(attribute.getBinding())).toArray();
		Attribute attribute = (Attribute) JOptionPane.showInputDialog(SwingUtilities.getWindowAncestor(e.getSource()),
				WelnorenLocale.getWelnorenString("SelectAnAttribute.text"),
				(String) interpolationAction.getValue(Action.NAME), JOptionPane.PLAIN_MESSAGE, null, attributes,
				attributes.length == 0 ? null : attributes[0]);
		// null means the dialog was cancelled or nothing was chosen, and nothing else happens.
		if (attribute == null) {
			return;
		}
		Envelope envelope = new Envelope();
		// The envelope grows to hold every feature's geometry; with no features it stays null and
		// its width and height are 0.
		featureSource.getFeatures().stream().map(Feature::getGeometry)
				.forEach(geometry -> envelope.expandToInclude(geometry.getEnvelopeInternal()));
		InverseDistance inverseDistance = new InverseDistance();
		// The cell size is a hundredth of the longer side: an envelope 2000 wide and 500 high
		// gives 20, about 100 cells across the width.
		Interpolation interpolation = new Interpolation(Math.max(envelope.getWidth(), envelope.getHeight()) / 100,
				inverseDistance);
		InterpolationPresentationModel interpolationAdapter = new InterpolationPresentationModel(interpolation,
				featureSource, attribute, null, new ValueHolder(), inverseDistance, new Kriging(),
				featureSource.getFeatures().size());
		try {
			JPanelInterpolation panelInterpolation = new JPanelInterpolation();
			panelInterpolation.bindInterpolationAdapter(interpolationAdapter);
			// The panel's own compute button is hidden because the raster is computed once, when
			// OK closes the dialog.
			panelInterpolation.setButtonComputeVisible(false);
			if (JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(e.getSource()), panelInterpolation,
					(String) interpolationAction.getValue(Action.NAME), JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
				// The raster takes the coordinate reference system from the schema of the layer's
				// simple feature source and is named after the layer and the attribute, as in Soil
				// - pH.
				project.addLayer(new InterpolationResultLayer(
						((Featurable) layer).getSimpleFeatureSource().getSchema().getCoordinateReferenceSystem(),
						interpolation.compute(featureSource, attribute, null),
						layer.getName() + " - " + attribute.getName(),
						ProjectFactory.getInstance().getStyleFactory().createDefaultRasterStyle()));
			}
		} finally {
			// Released in every case, also after cancel or a failed computation.
			interpolationAdapter.release();
		}
	}

	@Override
	public Action getLayerProcessAction() {
		return layerProcessAction;
	}

	@Override
	public Action getLayerFilterAction() {
		return layerFilterAction;
	}

	@Override
	public Action getLayerInterpolationAction() {
		return layerInterpolationAction;
	}

	@Override
	public Action getInterpolationAction() {
		return interpolationAction;
	}

	@Override
	public Action getLayerVariogramAction() {
		return layerVariogramAction;
	}

	@Override
	public Action getZoningAction() {
		return zoningAction;
	}

	@Override
	public Action getOpportunityAction() {
		return opportunityAction;
	}

	@Override
	public Action getDataFusionAction() {
		return dataFusionAction;
	}

	/**
	 * One action per started plugin, enabled while its R module is loaded and the layer suits it.
	 * The plugins get the selected layers that have a source (an envelope or grid layer has none).
	 */
	@Override
	public List<Action> getPluginActions() {
		// Built once; plugins started after the first call get no action.
		if (pluginActions == null) {
			// Wraps the project's layer selection, a list of pairs, and passes on only the pairs
			// whose second element has a source according to LayerUtils.getSource.
			ValueModel layerSelectionModel = new AbstractNewValueConverter(project.getLayerSelectionModel()) {

				@Override
				public Object convertFromSubject(Object subjectValue) {
					return ((List<?>) subjectValue).stream()
							.filter(pair -> LayerUtils.getSource((Visitable) ((Pair<?, ?>) pair).second()) != null)
							.collect(Collectors.toList());
				}

				@Override
				public void setValue(Object newValue) {
					// The filtered view is read-only, so the selection cannot be changed through
					// it.
					throw new UnsupportedOperationException();
				}
			};
			List<PluginWrapper> plugins = PluginManagerProvider.getPluginManager().getStartedPlugins();
			pluginActions = ActionExtensionUtils.getPluginsActions(plugins, layerSelectionModel);
			// The enabled models are made from the same started plugins and filtered selection,
			// with an RModuleEnabledAdapter for the R module state.
			List<ValueModel> enabledModels = EnabledExtensionUtils.getPluginsEnabledModels(plugins,
					new RModuleEnabledAdapter(), layerSelectionModel);
			for (int i = 0; i < pluginActions.size(); i++) {
				// Actions and enabled models are paired by index, so both lists must follow the
				// plugin order and have the same size; connectAndUpdate sets each action's enabled
				// property from its model now and on every later change.
				PropertyConnector.connectAndUpdate(enabledModels.get(i), pluginActions.get(i), "enabled");
			}
		}
		return pluginActions;
	}
}
