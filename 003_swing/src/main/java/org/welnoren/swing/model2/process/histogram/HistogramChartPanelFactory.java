/*
 * Builds the empty panel that shows a histogram chart, with zooming off and a reduced, localized
 * popup menu; the chart is attached later.
 */
package org.welnoren.swing.model2.process.histogram;

import java.awt.Dimension;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.jfree.chart.ChartPanel;
import org.util.io.current.CurrentPathFactory;
import org.util.jfree.chart.export.ChartPanelExportUtils;
import org.util.jfree.chart.i18n.ChartPanelLocaleUtils;
import org.util.swing.SwingUtilities;

public class HistogramChartPanelFactory {

    public static ChartPanel createHistogramChartPanel() {
        final ChartPanel chartPanel = new ChartPanel(null) {
            @Override
            protected JPopupMenu createPopupMenu(final boolean properties, final boolean copy, final boolean save,
                    final boolean print, final boolean zoom) {
                // Copy, print and zoom entries are always left out whatever the caller passes;
                // properties and save follow the arguments.
                final JPopupMenu popupMenu = super.createPopupMenu(properties, false, save, false, false);
                ChartPanelLocaleUtils.localizeSavePopup(popupMenu, properties, false);
                final List<JMenuItem> menuItems = SwingUtilities.getAllComponents(popupMenu, JMenuItem.class);
                // SVG export is adjusted using the localization resources that ChartPanel
                // provides.
                ChartPanelExportUtils.updateSvgExport(this, menuItems, localizationResources);
                return popupMenu;
            }
        };
        chartPanel.setDomainZoomable(false);
        chartPanel.setRangeZoomable(false);
        chartPanel.setBackground(null);
        // Save-as dialogs start in the current path, read once when the panel is created.
        chartPanel.setDefaultDirectoryForSaveAs(CurrentPathFactory.getCurrentPath().getPath());
        // A small preferred size lets the surrounding layout decide the real size.
        chartPanel.setPreferredSize(new Dimension(100, 100));
        return chartPanel;
    }
}
