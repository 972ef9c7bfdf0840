package org.welnoren.swing.model.style.raster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;

import org.geotools.coverage.CoverageFactoryFinder;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.map.GridCoverageLayer;
import org.geotools.renderer.lite.StreamingRenderer;
import org.geotools.styling.ColorMap;
import org.geotools.styling.RasterSymbolizer;
import org.junit.jupiter.api.Test;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.util.swing.jgoodies.binding.DefaultPresentationAdapter;
import org.welnoren.geotools.model.RasterStylable;
import org.welnoren.model.RasterableLayer;
import org.welnoren.model.Style;
import org.welnoren.model.style.ColorRasterStyle;
import org.welnoren.model.style.DefaultRasterStyle;
import org.welnoren.model.style.GrayscaleRasterStyle;
import org.welnoren.model.style.RasterAdapter;
import org.welnoren.model.style.RasterStyle;
import org.welnoren.swing.model.RasterableAdapter;

/**
 * The raster style panel of the project layers, previewing each choice on the layer's map layer:
 * colour, a band in grays, and classes whose breaks the table shows.
 */
class RasterStyleJobTest {

	@SuppressWarnings("serial")
	static class RgbLayer extends RasterableLayer {

		final List<Style> previews = new ArrayList<Style>();
		final WritableRaster data = Raster.createBandedRaster(DataBuffer.TYPE_INT, 3, 1, 3, null);
		final GridCoverageLayer mapLayer;

		RgbLayer() {
			super("rgb", new DefaultRasterStyle());
			data.setSamples(0, 0, 3, 1, 0, new double[] { 0, 100, 200 });
			data.setSamples(0, 0, 3, 1, 2, new double[] { 30, 10, 20 });
			mapLayer = new GridCoverageLayer(CoverageFactoryFinder.getGridCoverageFactory(null).create("rgb", data,
					new ReferencedEnvelope(0, 15, 0, 5, null)), null);
		}

		public Raster getData() { return data; }
		public int getNumSampleDimensions() { return 3; }
		public Iterable<String> getSampleDimensionNames() { return Arrays.asList("red", "green", "blue"); }
		public boolean hasCRS(Class<? extends CoordinateReferenceSystem> binding) { return false; }
		public void setPreviewStyle(Style previewStyle) throws Exception {
			previews.add(previewStyle);
			((RasterStylable) previewStyle).applyToLayer(mapLayer);
		}
		public org.welnoren.model2.style.Style getStyle2() { return null; }
		public void setStyle2(org.welnoren.model2.style.Style style) { }

		RasterSymbolizer drawn() {
			return StreamingRenderer.rasterSymbolizer(mapLayer.getStyle());
		}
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
	void colourABandOfGrayOrClassesArePreviewed() {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		context.getEnvironment().setActiveProfiles("geotools", "pf4j");
		context.scan("org.welnoren", "org.util");
		context.refresh();
		try {
			RgbLayer layer = new RgbLayer();
			org.welnoren.geotools.model.style.RasterStyle rasterStyle = new org.welnoren.geotools.model.style.RasterStyle();
			RasterAdapter rasterAdapter = new org.welnoren.geotools.model.style.RasterAdapter(rasterStyle,
					Arrays.asList(0, 1, 2), layer.getSampleDimensionNames(), layer.getData());
			RasterableAdapter adapter = new RasterableAdapter(new DefaultPresentationAdapter<RasterableLayer>(layer),
					layer) {
				public RasterAdapter getRasterAdapter() { return rasterAdapter; }
				public RasterStyle getRasterStyle() { return rasterStyle; }
			};
			JPanelRasterStyleSelection panel = new JPanelRasterStyleSelection();
			panel.bind(adapter);
			assertTrue(layer.previews.get(layer.previews.size() - 1) instanceof ColorRasterStyle, "three bands start in colour");
			assertNull(layer.drawn().getColorMap(), "drawn in its own colours");

			find(panel, JRadioButton.class, new ArrayList<JRadioButton>()).get(1).doClick();
			find(panel, JComboBox.class, new ArrayList<JComboBox>()).get(0).setSelectedIndex(2);
			GrayscaleRasterStyle preview = (GrayscaleRasterStyle) layer.previews.get(layer.previews.size() - 1);
			assertEquals(2, preview.getBand());
			ColorMap grays = layer.drawn().getColorMap();
			assertEquals(2, layer.drawn().getBand());
			assertEquals(Color.BLACK, grays.getColor(10));
			assertEquals(Color.WHITE, grays.getColor(30));

			JPanelClassifierRasterStyle classifier = new JPanelClassifierRasterStyle();
			classifier.bind(adapter);
			find(classifier, JRadioButton.class, new ArrayList<JRadioButton>()).get(0).doClick();
			rasterStyle.setClasses(3);
			assertEquals(4, find(classifier, JTable.class, new ArrayList<JTable>()).get(0).getRowCount(), "breaks shown");
		} finally {
			context.close();
		}
	}
}
