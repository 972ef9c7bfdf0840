/*
 * Supplies raster-style editing state for a rasterable layer. It caches one RasterStyle, taken
 * from the current style when that is a RasterStyle and otherwise created by the project style
 * factory, and one RasterAdapter built around it. Every bean property change the adapter reports
 * sends the current style to the layer as a preview.
 */
package org.welnoren.swing.geotools.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.welnoren.geotools.model.style.RasterAdapter;
import org.welnoren.geotools.model.style.RasterStyle;
import org.welnoren.model.ProjectFactory;
import org.welnoren.model.RasterableLayer;
import org.util.swing.jgoodies.binding.PresentationAdapter;

public class RasterableAdapter extends org.welnoren.swing.model.RasterableAdapter {

  private RasterStyle rasterStyle;
  private RasterAdapter rasterAdapter;

  public RasterableAdapter(PresentationAdapter<? extends RasterableLayer> presentationAdapter, final RasterableLayer rasterableLayer) {
    super((PresentationAdapter<RasterableLayer>) presentationAdapter, rasterableLayer);
    getRasterAdapter().addBeanPropertyChangeListener(new PropertyChangeListener() {

      @Override
      public void propertyChange(PropertyChangeEvent evt) {
        try {
          // Preview failures are printed rather than thrown, so an error while editing does not
          // escape the listener.
          rasterableLayer.setPreviewStyle(getStyle());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  private RasterStyle getDefaultRasterStyle() {
    return (Object) getStyle() instanceof RasterStyle ? (RasterStyle) (Object) getStyle() : (RasterStyle) ProjectFactory
        .getInstance().getStyleFactory().createRasterStyle();
  }

  @Override
  public RasterAdapter getRasterAdapter() {
    RasterAdapter result;
    if (rasterAdapter != null) {
      result = rasterAdapter;
    } else {
      // The adapter is built once from the raster style, the available bands, the sample dimension
      // names and the data, all read at first use.
      result = rasterAdapter =
          new RasterAdapter(getRasterStyle(), getAvailableBands(), getSampleDimensionNames(),
              getData());
    }
    return result;
  }

  @Override
  public RasterStyle getRasterStyle() {
    RasterStyle rasterStyle;
    if (this.rasterStyle != null) {
      rasterStyle = this.rasterStyle;
    } else {
      // The style is resolved once, and later calls return the same instance even if the layer's
      // style changes.
      this.rasterStyle = rasterStyle = getDefaultRasterStyle();
    }
    return rasterStyle;
  }
}
