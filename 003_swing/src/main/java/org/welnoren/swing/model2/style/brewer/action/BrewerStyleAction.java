/*
 * Opens the palette style editor for the layer currently selected in a shared selection model.
 * When the action fires, it takes the first selected entry and pulls out its layer. It then finds
 * the layer's source through a visitor and hands a style editor to that source. Any exception
 * along the way is shown in a dialog, and the cursor is set back to default afterwards.
 */
package org.welnoren.swing.model2.style.brewer.action;

import com.jgoodies.binding.value.ValueModel;

import edu.rice.cs.plt.tuple.Pair;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.Stylable;
import org.welnoren.model2.layer.Layer;
import org.welnoren.model2.layer.style.StylableAdapter;
import org.welnoren.model2.layer.visitor.SourceProvider;
import org.welnoren.model2.source.Source;
import org.welnoren.swing.model2.style.brewer.editor.BrewerStyleEditor;
import org.util.i18n.Translatable;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class BrewerStyleAction extends AbstractAction implements Translatable {

    private final ValueModel layerModel;

    /**
     * The layer model's value is expected to be a list of pairs whose second element is a layer.
     */
    public BrewerStyleAction(ValueModel layerModel) {
        super(WelnorenLocale.getWelnorenString("Palette.text") + " raster");
        this.layerModel = layerModel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            List<?> layerSelectionList = (List<?>) layerModel.getValue();
            // Only the first selection counts; an empty list throws here and the error ends up in
            // the dialog below.
            Pair<?, ?> layerSelection = (Pair<?, ?>) layerSelectionList.get(0);
            Layer layer = (Layer) layerSelection.second();
            SourceProvider sourceProvider = new SourceProvider();
            layer.accept(sourceProvider);
            Source source = sourceProvider.getSource();
            // The wait cursor is set only after the layer and its source have been found.
            WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
            BrewerStyleEditor brewerStyleEditor = new BrewerStyleEditor(
                    new StylableAdapter((Stylable) layer),
                    (String) getValue(NAME), e);
            source.accept(brewerStyleEditor);
        } catch (Exception exception) {
            JOptionPaneException.showExceptionDialog(SwingUtilities
                    .getWindowAncestor(e.getSource()), exception);
            return;
        } finally {
            WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
        }
    }

    @Override
    public void translate() {
        // Rebuilds the name from the same key as the constructor, so a locale change is reflected
        // in the label.
        putValue(NAME, WelnorenLocale.getWelnorenString("Palette.text") + " raster");
    }
}
