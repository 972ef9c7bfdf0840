/*
 * Extends the base classifier raster style panel with a titled palette section, and binds its
 * widgets to raster style models. The constructor runs the superclass setup first, then places a
 * separator in grid row 1 and a palette panel in row 2. Binding passes down a chain: the
 * rasterable adapter goes to the superclass, its raster adapter goes to the palette panel, and
 * that adapter's classifier model goes to the inherited classifier combo box. The getters create
 * each child component on first use and cache it in a field.
 */
package org.welnoren.swing.geotools.style.raster;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;
import com.jidesoft.swing.PartialEtchedBorder;
import com.jidesoft.swing.TitledSeparator;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;

import org.welnoren.geotools.model.style.BrewerClassifierAdapter;
import org.welnoren.geotools.model.style.RasterAdapter;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.geotools.model.RasterableAdapter;
import org.welnoren.swing.geotools.style.JPanelRasterPalette;

public class JPanelClassifierRasterStyle extends org.welnoren.swing.model.style.raster.JPanelClassifierRasterStyle {

    private TitledSeparator titledSeparatorPalettes;
    private JLabel labelPalettes;
    private JPanelRasterPalette panelPalette;

    public JPanelClassifierRasterStyle() {
        super();
        initialize();
    }

    /**
     * Both components take one grid cell and stretch across it horizontally; the palette panel is
     * also inset 5 pixels from the top and left.
     */
    private void initialize() {
        // Add components
        add(getTitledSeparatorPalettes(),
                new GridBagConstraints(0, 1, 1, 1, 0, 0,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, 0), 0, 0));
        add(getPanelPalette(),
                new GridBagConstraints(0, 2, 1, 1, 0, 0,
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(5, 5, 0, 0), 0, 0));
    }

    public void bind(RasterableAdapter rasterableAdapter) {
        super.bind(rasterableAdapter);
        // Runs after the superclass binding, so the palette and classifier bindings are added on
        // top of whatever the base panel has already bound.
        bind(rasterableAdapter.getRasterAdapter());
    }

    public void bind(RasterAdapter rasterAdapter) {
        // Binding panel of color palette
        getPanelPalette().bind(rasterAdapter);
        // The classifier adapter is reached through the same raster adapter, so the palette and
        // the classifier always refer to one raster style.
        bind(rasterAdapter.getClassifierAdapter());
    }

    /**
     * The combo box lists every available classifier, and the adapter's classifier model holds the
     * current choice, so picking an entry updates the model.
     */
    private void bind(BrewerClassifierAdapter brewerClassifierAdapter) {
        // Binding list of classifier
        @SuppressWarnings("rawtypes")
        SelectionInList selectionInList = new SelectionInList(BrewerClassifierAdapter.getAvailableClassifiers(),
                brewerClassifierAdapter.getClassifierModel());
        Bindings.bind(getComboBoxClassifier(), selectionInList);
    }

    /*
   * GUI code
     */
    private TitledSeparator getTitledSeparatorPalettes() {
        if (titledSeparatorPalettes == null) {
            titledSeparatorPalettes = new TitledSeparator();
            titledSeparatorPalettes.setSeparatorBorder(new PartialEtchedBorder(2));
            titledSeparatorPalettes.setLabelComponent(getLabelPalettes());
        }
        return titledSeparatorPalettes;
    }

    private JLabel getLabelPalettes() {
        if (labelPalettes == null) {
            labelPalettes = new JLabel(WelnorenLocale.getWelnorenString("Palettes.text"));
        }
        return labelPalettes;
    }

    private JPanelRasterPalette getPanelPalette() {
        if (panelPalette == null) {
            panelPalette = new JPanelRasterPalette();
        }
        return panelPalette;
    }
}
