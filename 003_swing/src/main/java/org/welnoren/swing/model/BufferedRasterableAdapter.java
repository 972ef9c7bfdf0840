/*
 * Buffered presentation adapter for a raster layer. Its buffered bean is a BufferedRasterable
 * copy. The copy forwards raster data, band count, band names and CRS checks to the original
 * layer. Its name, selected and style properties are kept in step with the adapter's models
 * through PropertySender connections set up in the constructor.
 */
package org.welnoren.swing.model;

import java.awt.image.Raster;

import org.welnoren.model.RasterableLayer;
import org.welnoren.model2.style.Style;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.swing.jgoodies.binding.BufferedPresentationAdapter;

public class BufferedRasterableAdapter extends BufferedPresentationAdapter<RasterableLayer> {

	public static class BufferedRasterable extends RasterableLayer {

		private final RasterableLayer other;

		/**
		 * The copy starts with the original layer's name and style. It keeps the original only to
		 * forward the raster queries.
		 */
		protected BufferedRasterable(RasterableLayer other) {
			super(other.getName(), other.getStyle());
			this.other = other;
		}

		@Override
		public Raster getData() {
			return getOther().getData();
		}

		@Override
		public int getNumSampleDimensions() {
			return getOther().getNumSampleDimensions();
		}

		private RasterableLayer getOther() {
			return other;
		}

		@Override
		public Iterable<String> getSampleDimensionNames() {
			return getOther().getSampleDimensionNames();
		}

		public Style getStyle2() {
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean hasCRS(Class<? extends CoordinateReferenceSystem> binding) {
			return getOther().hasCRS(binding);
		}

		@Override
		public void setPreviewStyle(org.welnoren.model.Style previewStyle) throws Exception {
			System.out.println(this + ".setPreviewStyle " + previewStyle);
		}

		@Override
		public void setStyle(org.welnoren.model.Style style) throws Exception {
			super.setStyle(style);
		}

		public void setStyle2(Style style) {
			throw new UnsupportedOperationException();
		}

	}

	private final RasterableLayer bufferedBean;

	/**
	 * bufferedBean is assigned before the three connections, because getBufferedBean supplies
	 * their target and would otherwise return null.
	 */
	public BufferedRasterableAdapter(RasterableLayer bean) {
		super(bean);
		bufferedBean = new BufferedRasterable(bean);
		PropertySender.connectAndUpdate(getModel("name"), getBufferedBean(),
				"name");
		PropertySender.connectAndUpdate(getModel("selected"),
				getBufferedBean(), "selected");
		PropertySender.connectAndUpdate(getModel("style"),
				getBufferedBean(), "style");
	}

	@Override
	protected RasterableLayer getBufferedBean() {
		return bufferedBean;
	}

}
