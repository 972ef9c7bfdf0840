/*
 * Lays out one row with a layer button on the left and a display panel that stretches over the
 * remaining width. Each widget is created lazily by its getter, and the constructor builds both
 * through initialize. bindLayerAdapter later attaches an adapter's action and displayable adapter
 * to those same components.
 */
package org.welnoren.swing.process.plugin.parameter.layer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.model2.layer.display.JPanelDisplayable;

@SuppressWarnings("serial")
public class JPanelLayer extends JPanel {

    private JButton layerButton;
    private JPanelDisplayable panelDisplayable;

    public JPanelLayer() {
        initialize();
    }

    /**
     * Setting the action also replaces the button's text and enabled state with those of the
     * action.
     */
    public void bindLayerAdapter(LayerAdapter layerAdapter) {
        getLayerButton().setAction(layerAdapter.getLayerAction());
        getPanelDisplayable().bindDisplayableAdapter(layerAdapter.getDisplayableAdapter());
    }

    private JButton getLayerButton() {
        if (layerButton == null) {
            layerButton = new JButton();
        }
        return layerButton;
    }

    private JPanelDisplayable getPanelDisplayable() {
        if (panelDisplayable == null) {
            panelDisplayable = new JPanelDisplayable();
            // The display text is set once, when the panel is first created.
            panelDisplayable.setDisplayText(WelnorenLocale.getWelnorenString("ShowLayer.text"));
        }
        return panelDisplayable;
    }

    private void initialize() {
        GridBagLayout gridBagLayout = new GridBagLayout();
        setLayout(gridBagLayout);
        // Column 0 with zero weight keeps the button at its preferred size, anchored to the west.
        add(getLayerButton(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // Column 1 has horizontal weight 1 and fills horizontally, so it takes all extra width;
        // the 5-pixel left inset separates it from the button.
        add(getPanelDisplayable(), new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
    }

}
