/*
 * Runs the style action that suits the current layer's kind. It looks this up with a visitor on
 * every click, so it follows layer changes made after construction.
 */
package org.welnoren.swing.process.plugin.parameter.layer;

import com.jgoodies.binding.value.ValueModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.layer.Layer;
import org.welnoren.swing.model2.style.StyleActionProvider;
import org.util.jgoodies.binding.value.ValueModelUtils;

public class LayerStyleAction extends AbstractAction {

    private final ValueModel layerModel;

    public LayerStyleAction(ValueModel layerModel) {
        super(WelnorenLocale.getWelnorenString("Style.text"));
        this.layerModel = layerModel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Layer layer = ValueModelUtils.getModelValue(layerModel, Layer.class);
        // With no layer in the model, a click does nothing.
        if (layer != null) {
            StyleActionProvider styleActionProvider = new StyleActionProvider();
            layer.accept(styleActionProvider);
            Action styleAction = styleActionProvider.getStyleAction();
            // The original event is passed on, so the style action sees the same source component.
            styleAction.actionPerformed(e);
        }
    }
}
