/*
 * Presentation adapter for raster layers that chooses and holds their display style. On
 * construction, a visitor replaces the current style with an initial one. The style model then
 * drives the given layer's preview style, and changes reported by the grayscale adapter push the
 * current style to that preview as well. The colour style, grayscale style and grayscale adapter
 * are created on first use and cached. Subclasses supply the generic raster style and its adapter.
 */
package org.welnoren.swing.model;

import com.google.common.collect.ContiguousSet;
import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.Range;

import java.awt.image.Raster;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.welnoren.model.ProjectFactory;
import org.welnoren.model.RasterableLayer;
import org.welnoren.model.Style;
import org.welnoren.model.StyleVisitorAdapter;
import org.welnoren.model.style.ColorRasterStyle;
import org.welnoren.model.style.DefaultRasterStyle;
import org.welnoren.model.style.GrayscaleRasterAdapter;
import org.welnoren.model.style.GrayscaleRasterStyle;
import org.welnoren.model.style.RasterAdapter;
import org.welnoren.model.style.RasterStyle;
import org.welnoren.model.style.SLDStyle;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.swing.jgoodies.binding.PresentationAdapter;

public abstract class RasterableAdapter extends StylableAdapter {

	/**
	 * Visitor that turns the current style into the adapter's starting style. Colour, grayscale
	 * and generic raster styles are cloned, so the adapter starts from a copy. Default and SLD
	 * styles are replaced by the band-count default.
	 */
	private static class InitialStyleSelector extends StyleVisitorAdapter {

		private final boolean colorableRasterStyle;

		private final Style defaultColorRasterStyle;

		private final Style defaultGrayscaleRasterStyle;

		private Style style;

		public InitialStyleSelector(boolean colorableRasterStyle, Style defaultColorRasterStyle,
				Style defaultGrayscaleRasterStyle) {
			this.colorableRasterStyle = colorableRasterStyle;
			this.defaultColorRasterStyle = defaultColorRasterStyle;
			this.defaultGrayscaleRasterStyle = defaultGrayscaleRasterStyle;
		}

		private Style getDefaultColorRasterStyle() {
			return defaultColorRasterStyle;
		}

		private Style getDefaultGrayscaleRasterStyle() {
			return defaultGrayscaleRasterStyle;
		}

		/**
		 * The layer's band count picks the default. A 3-band raster gets the colour default, while
		 * a 1-band raster gets the grayscale one.
		 */
		private Style getDefaultInitialStyle() {
			return isColorableRasterStyle() ? getDefaultColorRasterStyle()
					: getDefaultGrayscaleRasterStyle();
		}

		public Style getStyle() {
			return style;
		}

		private boolean isColorableRasterStyle() {
			return colorableRasterStyle;
		}

		public void setStyle(Style style) {
			this.style = style;
		}

		public void visit(ColorRasterStyle colorRasterStyle) {
			setStyle((ColorRasterStyle) colorRasterStyle.clone());
		}

		public void visit(DefaultRasterStyle defaultRasterStyle) {
			setStyle(getDefaultInitialStyle());
		}

		public void visit(GrayscaleRasterStyle grayscaleRasterStyle) {
			setStyle((GrayscaleRasterStyle) grayscaleRasterStyle.clone());
		}

		public void visit(RasterStyle rasterStyle) {
			setStyle((RasterStyle) rasterStyle.clone());
		}

		public void visit(SLDStyle sldStyle) {
			setStyle(getDefaultInitialStyle());
		}

	}

	private ColorRasterStyle colorRasterStyle;

	private GrayscaleRasterStyle grayscaleRasterStyle;

	private GrayscaleRasterAdapter grayscaleRasterAdapter;

	public RasterableAdapter(PresentationAdapter<? extends RasterableLayer> presentationAdapter,
			RasterableLayer rasterableLayer) {
		super(presentationAdapter);
		initializeStyle();
		PropertySender.connectAndUpdate(getStyleModel(), rasterableLayer, "previewStyle");
		// Calling getGrayscaleRasterAdapter here creates the grayscale style and band list during
		// construction. Any bean property change it reports sends the current style to the layer's
		// preview. A failure there is printed, and the change stays in place.
		getGrayscaleRasterAdapter().addBeanPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				try {
					rasterableLayer.setPreviewStyle(getStyle());
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
		});
	}

	/**
	 * Lists band indices 0 to n−1; for example, 4 bands give [0, 1, 2, 3]. With zero bands,
	 * Range.closed(0, -1) throws IllegalArgumentException because the lower bound exceeds the
	 * upper.
	 */
	protected List<Integer> getAvailableBands() {
		return ContiguousSet
				.create(Range.closed(0, getNumSampleDimensions() - 1), DiscreteDomain.integers())
				.asList();
	}

	@Override
	public RasterableLayer getBean() {
		return (RasterableLayer) super.getBean();
	}

	/**
	 * The first call fixes the value. It reuses the current style if that is already a colour
	 * style, and otherwise asks the style factory for a new one.
	 */
	public ColorRasterStyle getColorRasterStyle() {
		return colorRasterStyle != null ? colorRasterStyle
				: (colorRasterStyle = getDefaultColorRasterStyle());
	}

	protected Raster getData() {
		return getBean().getData();
	}

	/**
	 * initialStyle calls this while the style is still the layer's original. If that original is a
	 * ColorRasterStyle, the visitor's colour default is that original object itself, not a clone.
	 */
	private ColorRasterStyle getDefaultColorRasterStyle() {
		return getStyle() instanceof ColorRasterStyle ? (ColorRasterStyle) getStyle()
				: ProjectFactory.getInstance().getStyleFactory().createColorRasterStyle();
	}

	private GrayscaleRasterStyle getDefaultGrayscaleRasterStyle() {
		return getStyle() instanceof GrayscaleRasterStyle ? (GrayscaleRasterStyle) getStyle()
				: ProjectFactory.getInstance().getStyleFactory().createGrayscaleRasterStyle();
	}

	public GrayscaleRasterAdapter getGrayscaleRasterAdapter() {
		return grayscaleRasterAdapter != null ? grayscaleRasterAdapter
				: (grayscaleRasterAdapter = new GrayscaleRasterAdapter(getGrayscaleRasterStyle(),
						getAvailableBands(), getSampleDimensionNames()));
	}

	/**
	 * Same caching as the colour style. The result depends on which style is current at the first
	 * call.
	 */
	public GrayscaleRasterStyle getGrayscaleRasterStyle() {
		return grayscaleRasterStyle != null ? grayscaleRasterStyle
				: (grayscaleRasterStyle = getDefaultGrayscaleRasterStyle());
	}

	private int getNumSampleDimensions() {
		return getBean().getNumSampleDimensions();
	}

	public abstract RasterAdapter getRasterAdapter();

	public abstract RasterStyle getRasterStyle();

	protected Iterable<String> getSampleDimensionNames() {
		return getBean().getSampleDimensionNames();
	}

	private void initializeStyle() {
		setStyle(initialStyle(getStyle()));
	}

	private Style initialStyle(Style style) {
		final InitialStyleSelector styleSelector = new InitialStyleSelector(isColorableRasterStyle(),
				getDefaultColorRasterStyle(), getDefaultGrayscaleRasterStyle());
		style.accept(styleSelector);
		return styleSelector.getStyle();
	}

	/**
	 * Three bands is the threshold, so rasters with one or two bands are treated as grayscale.
	 */
	public boolean isColorableRasterStyle() {
		return getNumSampleDimensions() >= 3;
	}

	/**
	 * The flush is triggered before the superclass release, while the adapter is still attached.
	 */
	@Override
	public void release() {
		triggerFlush();
		super.release();
	}

}
