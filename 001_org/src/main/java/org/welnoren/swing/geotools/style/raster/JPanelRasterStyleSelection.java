/*
 * Adds a classifier raster style panel below the inherited style selection controls and links its
 * enabled state to the chosen style. After the superclass binds the rasterable adapter, the
 * classifier panel is bound to the same adapter. Its "enabled" property is then connected to a
 * converter that checks the adapter's style model against RasterStyle.
 */
package org.welnoren.swing.geotools.style.raster;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import org.welnoren.model.style.RasterStyle;
import org.welnoren.swing.geotools.model.RasterableAdapter;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.IsAssignableFromConverter;

public class JPanelRasterStyleSelection extends org.welnoren.swing.model.style.raster.JPanelRasterStyleSelection {

    private JPanelClassifierRasterStyle panelClassifierRasterStyle;

    public JPanelRasterStyleSelection() {
        super();
        initialize();
    }

    /**
     * Row 2 with no fill keeps the classifier panel at its preferred size, placed at the left and
     * 5 pixels below the row above.
     */
    private void initialize() {
        // add components
        add(getPanelClassifierRasterStyle(),
                new GridBagConstraints(0, 2, 1, 1, 0, 0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(5, 0, 0, 0), 0, 0));
    }

    public void bind(RasterableAdapter rasterableAdapter) {
        // Components binding

        super.bind(rasterableAdapter);
        getPanelClassifierRasterStyle().bind(rasterableAdapter);
        PropertySender.connectAndUpdate(new IsAssignableFromConverter(
                rasterableAdapter.getStyleModel(),
                RasterStyle.class),
                getPanelClassifierRasterStyle(),
                "enabled");
    }

    /*
   * GUI code
     */
    private JPanelClassifierRasterStyle getPanelClassifierRasterStyle() {
        if (panelClassifierRasterStyle == null) {
            panelClassifierRasterStyle = new JPanelClassifierRasterStyle();
        }
        return panelClassifierRasterStyle;
    }
}
