package org.welnoren.swing.process.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import edu.rice.cs.plt.tuple.Pair;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;

import java.net.ServerSocket;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.pf4j.PluginWrapper;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.util.pf4j.plugin.manager.ExtendedPluginManager;
import org.util.r2.getter.RGetterUtils;
import org.util.r2.packages.rengine.RserveREnginePackage;
import org.util.spring.BeanProvider;
import org.util.swing.r2.module.RModuleEnabledAdapter;
import org.welnoren.model.FeaturableLayer;
import org.welnoren.model.Style;
import org.welnoren.model.layer.ShapefileLayerImporter;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.geotools.model2.export.source.feature.shapefile.ShapefileExporter;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.coordinate_system.none.NoneCoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.point.Point;
import org.welnoren.model2.layer.Layer;
import org.welnoren.pf4j.extension.parameter.ParameterConsumer;
import org.welnoren.pf4j.plugin.descriptor.parameter.attribute.DefaultAttributeParameter;
import org.welnoren.pf4j.plugin.descriptor.result.DefaultResult;
import org.welnoren.pf4j.plugin.manager.PluginManagerProvider;
import org.welnoren.process.plugin.PluginProcess;
import org.welnoren.r.plugins.DefaultRWelnoRenPlugins;
import org.welnoren.r2.RWelnoRen;
import org.welnoren.swing.pf4j.extension.action.ActionExtensionUtils;
import org.welnoren.swing.pf4j.extension.enabled.EnabledExtensionUtils;
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;
import org.welnoren.swing.process.plugin.parameter.layer.LayerAction;
import org.welnoren.swing.r2.initializer.RWelnoRenInitializer;

class PluginProcessTest {

	@AfterEach
	void clearSettings() {
		System.clearProperty(ExtendedPluginManager.PLUGINS_SETTING);
	}

	@SuppressWarnings("serial")
	private static FeaturableLayer getLayer(FeatureSource featureSource) {
		return new FeaturableLayer("samples", (Style) null) {

			@Override
			public FeatureSource getFeatureSource() {
				return featureSource;
			}

			@Override
			public boolean hasAttribute(Class<?> binding) {
				return true;
			}

			@Override
			public boolean hasDataAttribute() {
				return true;
			}

			@Override
			public boolean hasFeature() {
				return true;
			}

			@Override
			public boolean hasGeometry(Class<? extends Geometry> binding) {
				return true;
			}

			@Override
			public void setPreviewStyle(Style previewStyle) {
			}

			@Override
			public org.welnoren.model2.style.Style getStyle2() {
				return null;
			}

			@Override
			public void setStyle2(org.welnoren.model2.style.Style style) {
			}
		};
	}

	@Test
	void theExamplePluginIsOfferedForPointLayersAndRunsInR() throws Exception {
		try {
			RGetterUtils.getRGetter().getR();
		} catch (Exception e) {
			assumeTrue(false, "R is not installed");
		}
		System.setProperty(ExtendedPluginManager.PLUGINS_SETTING,
				Paths.get(PluginProcessTest.class.getResource("/plugins").toURI()).toString());
		try (ServerSocket socket = new ServerSocket(0)) {
			System.setProperty(RserveREnginePackage.PORT_SETTING, Integer.toString(socket.getLocalPort()));
		}
		GeometryFactory geometryFactory = new GeometryFactory();
		List<Feature> features = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			features.add(new Feature(geometryFactory.createPoint(new Coordinate(i * 10, 0)), List.of((double) i)));
		}
		FeatureSource samples = new DefaultFeatureSource("samples", new Attribute(Attribute.GEOMETRY_NAME, Point.class),
				List.of(new Attribute("z", Double.class)), features, new NoneCoordinateSystem());
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
			context.getEnvironment().setActiveProfiles("geotools", "pf4j");
			context.scan("org.welnoren", "org.util");
			context.refresh();
			List<PluginWrapper> plugins = PluginManagerProvider.getPluginManager().getStartedPlugins();
			assertEquals(1, plugins.size());
			ValueModel layerSelectionModel = new ValueHolder(List.of(Pair.make(null, getLayer(samples))));
			List<Action> actions = ActionExtensionUtils.getPluginsActions(plugins, layerSelectionModel);
			assertEquals("Smooth", actions.get(0).getValue(Action.NAME));
			ValueModel enabledModel = EnabledExtensionUtils.getPluginsEnabledModels(plugins,
					new RModuleEnabledAdapter(), layerSelectionModel).get(0);
			assertEquals(false, enabledModel.getValue());

			RWelnoRen rWelnoRen = new RWelnoRen(new DefaultRWelnoRenPlugins());
			new RWelnoRenInitializer(null, rWelnoRen, Map.of(), false).run();
			try {
				// the plugin's R module loaded and one point layer selected
				assertEquals(true, enabledModel.getValue());
				PluginProcess pluginProcess = BeanProvider.getBean("pluginProcess", PluginProcess.class, "smooth",
						List.of(samples));
				// the plugin dialog, its parameters set as the user does
				PluginProcessAdapter adapter = new DefaultPluginProcessAdapter(pluginProcess, samples, "Smooth",
						"smooth");
				JPanelPluginProcess panel = new JPanelPluginProcess("smooth");
				panel.bindPluginProcessAdapter(adapter);
				ParameterConsumer.consumeParameters("smooth", parameter -> adapter.getParameterAdapter()
						.getParameterModel(parameter).setValue(parameter.getName().equals("field") ? "z" : 10.0));
				assertEquals("z", pluginProcess.getParameter(new DefaultAttributeParameter("field")));
				assertTrue(adapter.getPerformAction().isEnabled());
				pluginProcess.perform();
				assertEquals(2.0, pluginProcess.getResult(new DefaultResult("mean")));
				FeatureSource output = (FeatureSource) pluginProcess.getOutputSource();
				assertEquals("z_smooth", output.getDataAttributes().get(1).getName());
				// the points 0 and 10 away from the first one
				assertEquals(0.5, output.getFeatures().get(0).getValue(1));
				assertEquals(2.0, output.getFeatures().get(2).getValue(1));
				adapter.release();
				pluginProcess.release();
			} finally {
				((RserveREnginePackage) rWelnoRen.getREnginePackage()).stopREngine();
			}
		}
	}

	@Test
	@Timeout(30)
	void aLayerFileOpenedForAParameterReplacesItsLayerOnTheMap(@TempDir Path dir) throws Exception {
		GeometryFactory geometryFactory = new GeometryFactory();
		List<Feature> features = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			features.add(new Feature(geometryFactory.createPoint(new Coordinate(i * 10, 0)), List.of((double) i)));
		}
		File file = dir.resolve("samples.shp").toFile();
		new ShapefileExporter(new DefaultFeatureSource("samples", new Attribute(Attribute.GEOMETRY_NAME, Point.class),
				List.of(new Attribute("z", Double.class)), features, new EpsgCoordinateSystem(32722))).exportTo(file);
		List<Layer> map = new ArrayList<>();
		MapPaneAdapter mapPane = new MapPaneAdapter() {
			@Override
			public void addLayer(Layer layer) {
				map.add(layer);
			}

			@Override
			public void removeLayer(Layer layer) {
				map.remove(layer);
			}

			@Override
			public void release() {
			}
		};
		ValueModel layerModel = new ValueHolder(new ShapefileLayerImporter().importFrom(file));
		LayerAction action = new LayerAction("samples", mapPane, layerModel);
		SwingUtilities.invokeLater(() -> action.actionPerformed(new ActionEvent(new JButton(), 0, null)));
		JFileChooser chooser = null;
		while (chooser == null) {
			Thread.sleep(50);
			for (Window window : Window.getWindows()) {
				if (window.isShowing() && window instanceof JDialog
						&& ((JDialog) window).getContentPane().getComponent(0) instanceof JFileChooser) {
					chooser = (JFileChooser) ((JDialog) window).getContentPane().getComponent(0);
				}
			}
		}
		JFileChooser shown = chooser;
		SwingUtilities.invokeAndWait(() -> {
			shown.setSelectedFile(file);
			shown.approveSelection();
		});
		assertEquals(List.of(layerModel.getValue()), map, "the new layer in place of the old one");
	}
}
