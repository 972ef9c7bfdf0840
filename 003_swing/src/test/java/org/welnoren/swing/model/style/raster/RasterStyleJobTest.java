package org.welnoren.swing.model.style.raster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.Raster;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;

import org.junit.jupiter.api.Test;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.util.swing.jgoodies.binding.DefaultPresentationAdapter;
import org.welnoren.model.RasterableLayer;
import org.welnoren.model.Style;
import org.welnoren.model.style.ColorRasterStyle;
import org.welnoren.model.style.DefaultRasterStyle;
import org.welnoren.model.style.GrayscaleRasterStyle;
import org.welnoren.model.style.RasterAdapter;
import org.welnoren.model.style.RasterStyle;
import org.welnoren.swing.model.RasterableAdapter;

/** The raster style panel of the project layers, previewing each choice on the layer. */
class RasterStyleJobTest {

	@SuppressWarnings("serial")
	static class RgbLayer extends RasterableLayer {

		final List<Style> previews = new ArrayList<Style>();

		RgbLayer() {
			super("rgb", new DefaultRasterStyle());
		}

		public Raster getData() { return null; }
		public int getNumSampleDimensions() { return 3; }
		public Iterable<String> getSampleDimensionNames() { return Arrays.asList("red", "green", "blue"); }
		public boolean hasCRS(Class<? extends CoordinateReferenceSystem> binding) { return false; }
		public void setPreviewStyle(Style previewStyle) { previews.add(previewStyle); }
		public org.welnoren.model2.style.Style getStyle2() { return null; }
		public void setStyle2(org.welnoren.model2.style.Style style) { }
	}

	private static <T extends Component> List<T> find(Container container, Class<T> type, List<T> found) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			} else if (component instanceof Container) {
				find((Container) component, type, found);
			}
		}
		return found;
	}

	@Test
	void colourOrABandOfGrayIsPreviewed() {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		context.getEnvironment().setActiveProfiles("geotools", "pf4j");
		context.scan("org.welnoren", "org.util");
		context.refresh();
		try {
			RgbLayer layer = new RgbLayer();
			RasterableAdapter adapter = new RasterableAdapter(new DefaultPresentationAdapter<RasterableLayer>(layer),
					layer) {
				public RasterAdapter getRasterAdapter() { return null; }
				public RasterStyle getRasterStyle() { return null; }
			};
			JPanelRasterStyleSelection panel = new JPanelRasterStyleSelection();
			panel.bind(adapter);
			assertTrue(layer.previews.get(layer.previews.size() - 1) instanceof ColorRasterStyle, "three bands start in colour");

			find(panel, JRadioButton.class, new ArrayList<JRadioButton>()).get(1).doClick();
			find(panel, JComboBox.class, new ArrayList<JComboBox>()).get(0).setSelectedIndex(2);
			GrayscaleRasterStyle preview = (GrayscaleRasterStyle) layer.previews.get(layer.previews.size() - 1);
			assertEquals(2, preview.getBand());
		} finally {
			context.close();
		}
	}
}
