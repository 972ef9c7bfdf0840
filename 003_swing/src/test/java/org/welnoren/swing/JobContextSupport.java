package org.welnoren.swing;

import com.jgoodies.binding.value.ValueHolder;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.locationtech.jts.geom.Geometry;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.util.spring.BeanProvider;
import org.util.swing.SwingUtilities;
import org.welnoren.model.FeaturableLayer;
import org.welnoren.model.Style;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.layer.Layer;
import org.welnoren.swing.model2.contour.file.shapefile.ShapefileContourFileFilter;
import org.welnoren.swing.model2.map_pane.AbstractJPanelMapPane;
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;

/** The application context the jobs run in, made as the start makes it. */
public abstract class JobContextSupport {

	private static AnnotationConfigApplicationContext context;

	@BeforeAll
	protected static void startContext() {
		context = new AnnotationConfigApplicationContext();
		context.getEnvironment().setActiveProfiles("geotools", "pf4j");
		context.scan("org.welnoren", "org.util");
		for (String name : List.of("panelMapPane", "opportunityMapPaneAdapter", "zoningMapPaneAdapter")) {
			context.registerBean(name, MapPane.class, definition -> definition.setScope(BeanDefinition.SCOPE_PROTOTYPE));
		}
		context.refresh();
		// the GeoTools side defines this bean; its plain base class is enough here
		BeanProvider.registerSingleton("shapefileContourFileFilter", new ShapefileContourFileFilter());
	}

	/** Stands in for the map pane and map pane adapters the GeoTools side defines for the dialogs. */
	public static class MapPane extends AbstractJPanelMapPane implements MapPaneAdapter {

		public MapPane() {
		}

		public MapPane(Object layers) {
		}

		public void bindMapPaneAdapter(MapPaneAdapter adapter) {
		}

		public void addLayer(Layer layer) {
		}

		public void removeLayer(Layer layer) {
		}

		public void release() {
		}
	}

	@AfterAll
	protected static void closeContext() {
		context.close();
	}

	/** The layer selection of a project holding a layer of the features. */
	protected static ValueHolder selection(FeatureSource featureSource) {
		return new ValueHolder(new FeaturableLayer(featureSource.getName(), null) {
			public FeatureSource getFeatureSource() {
				return featureSource;
			}

			public boolean hasAttribute(Class<?> binding) {
				return true;
			}

			public boolean hasDataAttribute() {
				return true;
			}

			public boolean hasFeature() {
				return true;
			}

			public boolean hasGeometry(Class<? extends Geometry> binding) {
				return true;
			}

			public void setPreviewStyle(Style previewStyle) {
			}

			public org.welnoren.model2.style.Style getStyle2() {
				return null;
			}

			public void setStyle2(org.welnoren.model2.style.Style style) {
			}
		});
	}

	/** Performs the action, as a click does, answering the next dialog showing a message of the type. */
	protected static void perform(Action action, Class<?> messageType, Consumer<JOptionPane> answer)
			throws Exception {
		answer(messageType, true, answer);
		javax.swing.SwingUtilities.invokeAndWait(() -> action.actionPerformed(
				new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, null)));
	}

	/**
	 * Answers, on the event thread, the shown dialogs whose message is of the type: the next one
	 * only, or each one until the returned timer stops.
	 */
	protected static Timer answer(Class<?> messageType, boolean once, Consumer<JOptionPane> answer) {
		Timer timer = new Timer(50, null);
		timer.addActionListener(e -> {
			for (Window window : Window.getWindows()) {
				for (JOptionPane optionPane : window instanceof JDialog && window.isShowing()
						? SwingUtilities.getAllComponents(window, JOptionPane.class) : List.<JOptionPane> of()) {
					if (timer.isRunning() && messageType.isInstance(optionPane.getMessage())) {
						if (once) {
							timer.stop();
						}
						answer.accept(optionPane);
					}
				}
			}
		});
		timer.start();
		return timer;
	}

	/** The last button of the container showing the text. */
	protected static JButton button(Container container, String text) {
		List<JButton> buttons = SwingUtilities.getAllComponents(container, JButton.class);
		buttons.removeIf(button -> !text.equals(button.getText()));
		return buttons.get(buttons.size() - 1);
	}
}
