package org.welnoren.swing.geotools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.geotools.geometry.DirectPosition2D;
import org.geotools.map.Layer;
import org.geotools.map.MapContent;
import org.geotools.swing.JMapPane;
import org.geotools.swing.event.MapPaneAdapter;
import org.geotools.swing.event.MapPaneEvent;
import org.geotools.swing.tool.InfoToolHelper;
import org.geotools.swing.tool.InfoToolHelperLookupUtils;
import org.geotools.swing.tool.InfoToolResult;
import org.junit.jupiter.api.Test;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.GeometryFactory;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.geometry.point.Point;
import org.welnoren.model2.layer.feature.FeatureLayerModel;
import org.welnoren.model2.layer.raster.mutable.MutableRasterLayerModel;
import org.welnoren.model2.source.raster.DefaultRasterSource;
import org.welnoren.swing.geotools.model2.map_pane.JGTPanelMapPane;
import org.welnoren.swing.geotools.model2.process.data.fusion.input.view.GTViewMapPaneAdapter;
import org.welnoren.swing.geotools.tool.MutableRasterLayerHelper;

class GTMapPaneTest {

	private static final CoordinateSystem UTM_22S = new EpsgCoordinateSystem(32722);

	/** 4 x 2 cells of 10 m from (500000, 7000000); the last cell has no data. */
	private static DefaultRasterSource raster(double first) {
		return new DefaultRasterSource("yield", UTM_22S, new Envelope(500000, 500040, 7000000, 7000020), 4, 2,
				List.of("yield"), new double[][] { { first, 2, 3, 4, 5, 6, 7, Double.NaN } });
	}

	private static <T extends Component> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(find((Container) c, type));
			}
		}
		return found;
	}

	@Test
	void processMapDrawsLayersAndShowsCrsAndPointerCoordinates() throws Exception {
		FeatureLayerModel points = new FeatureLayerModel(new DefaultFeatureSource("points",
				new Attribute("the_geom", Point.class), List.of(new Attribute("yield", Double.class)),
				List.of(new Feature(new GeometryFactory().createPoint(new Coordinate(500010, 7000010)), List.of(3.0))),
				UTM_22S));
		GTViewMapPaneAdapter adapter = new GTViewMapPaneAdapter(new MutableRasterLayerModel(raster(1)), points);
		JGTPanelMapPane panel = new JGTPanelMapPane();
		JMapPane pane = find(panel, JMapPane.class).get(0);
		CountDownLatch rendered = new CountDownLatch(1);
		pane.addMapPaneListener(new MapPaneAdapter() {
			@Override
			public void onRenderingStopped(MapPaneEvent ev) {
				// a rendering superseded by a newer one stops without image
				if (pane.getBaseImage() != null) {
					rendered.countDown();
				}
			}
		});
		JFrame frame = new JFrame();
		try {
			SwingUtilities.invokeAndWait(() -> {
				panel.bindMapPaneAdapter(adapter);
				frame.add(panel);
				frame.setSize(500, 400);
				frame.setVisible(true);
			});
			assertTrue(rendered.await(10, TimeUnit.SECONDS));
			BufferedImage image = pane.getBaseImage();
			int drawn = 0;
			for (int y = 0; y < image.getHeight(); y++) {
				for (int x = 0; x < image.getWidth(); x++) {
					drawn += (image.getRGB(x, y) >>> 24) != 0 ? 1 : 0;
				}
			}
			assertTrue(drawn > image.getWidth() * image.getHeight() / 4, "raster and point drawn");
			assertEquals(2, adapter.getMapContent().layers().size());
			assertEquals("WGS 84 / UTM zone 22S", find(panel, JTextField.class).get(0).getText());

			SwingUtilities.invokeAndWait(() -> pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_MOVED,
					System.currentTimeMillis(), 0, pane.getWidth() / 2, pane.getHeight() / 2, 0, false)));
			// the pointer at the middle of the pane is at the middle of the layers (within half a pixel)
			NumberFormat format = NumberFormat.getInstance();
			String text = find(panel, JLabel.class).get(1).getText();
			String[] xy = text.substring(1, text.length() - 1).split(" : ");
			assertEquals(500020, format.parse(xy[0]).doubleValue(), 0.1);
			assertEquals(7000010, format.parse(xy[1]).doubleValue(), 0.1);
		} finally {
			SwingUtilities.invokeAndWait(frame::dispose);
			adapter.release();
		}
	}

	@Test
	void pickerReportsTheValueOfTheClickedCellOfTheCurrentRaster() throws Exception {
		MutableRasterLayerModel rasterLayer = new MutableRasterLayerModel(raster(1));
		MapContent mapContent = new MapContent();
		MapContentUtils.addLayerToMapContent(mapContent, rasterLayer);
		Layer layer = mapContent.layers().get(0);

		InfoToolHelper helper = InfoToolHelperLookupUtils.getInfoToolHelper(layer);
		assertInstanceOf(MutableRasterLayerHelper.class, helper);
		helper.setMapContent(mapContent);
		helper.setLayer(layer);
		InfoToolResult first = helper.getInfo(new DirectPosition2D(500005, 7000015));
		assertEquals(1.0, first.getFeatureData(0).get("yield"));
		assertEquals(6.0, helper.getInfo(new DirectPosition2D(500015, 7000005)).getFeatureData(0).get("yield"));
		assertTrue(Double.isNaN((Double) helper.getInfo(new DirectPosition2D(500035, 7000005)).getFeatureData(0)
				.get("yield")));
		assertEquals(0, helper.getInfo(new DirectPosition2D(500045, 7000005)).getNumFeatures());

		rasterLayer.setRasterSource(raster(9));
		assertEquals(9.0, helper.getInfo(new DirectPosition2D(500005, 7000015)).getFeatureData(0).get("yield"));
	}
}
