/*
 * Opens a modal dialog for editing the brewer style of a raster source and either keeps or reverts
 * the result on the stylable. The flow is that of the feature editor, except that it uses a single
 * raster panel with opacity hidden and passes the cache to the rule builder as well. Checked
 * exceptions are declared and propagate to the caller after the finally blocks have restored the
 * style and released the adapters.
 */
package org.welnoren.swing.model2.style.brewer.editor.raster;

import com.google.common.cache.LoadingCache;

import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.concurrent.ExecutionException;

import javax.swing.JOptionPane;

import org.apache.commons.collections.keyvalue.MultiKey;
import org.welnoren.model2.layer.style.Stylable;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.style.Style;
import org.welnoren.model2.style.brewer.classification.raster.RasterClassification;
import org.welnoren.model2.style.brewer.classification.raster.RasterClassificationModel;
import org.welnoren.model2.style.brewer.raster.RasterBrewerStyle;
import org.welnoren.model2.style.brewer.raster.RasterBrewerStyleUtils;
import org.welnoren.model2.style.brewer.rule.builder.raster.RasterRuleBuilder;
import org.welnoren.swing.model2.style.brewer.classification.raster.DefaultRasterClassificationAdapter;
import org.welnoren.swing.model2.style.brewer.classification.raster.RasterClassificationAdapter;
import org.welnoren.swing.model2.style.brewer.raster.DefaultRasterBrewerStyleAdapter;
import org.welnoren.swing.model2.style.brewer.raster.JPanelRasterBrewerStyle;
import org.welnoren.swing.model2.style.brewer.raster.RasterBrewerStyleAdapter;
import org.util.cloning.ClonerUtils;
import org.util.spring.BeanProvider;
import org.util.swing.SwingUtilities;

/** This class implements the brewer style editor with minimal dependencies on 
 * the composition tree of the calling client code to have interoperability with 
 * the classification source.
 * 
 * 
 */
public class RasterBrewerStyleEditorUtils {

	public static void editRasterBrewerStyle(Stylable stylable, RasterSource rasterSource, String title,
			ActionEvent e) throws InterruptedException, ExecutionException {
		
		@SuppressWarnings("unchecked")
		LoadingCache<MultiKey, Object> dataCache = BeanProvider.getBean(
				"dataCache", LoadingCache.class, new Object[0]);

		// The rule builder bean is built from both the raster source and the shared cache.
		RasterRuleBuilder rasterRuleBuilder =
				BeanProvider.getBean("rasterRuleBuilder",RasterRuleBuilder.class,new Object[] {
						rasterSource, dataCache
				});

		Style currentStyle = stylable.getStyle();
		RasterBrewerStyle initialRasterBrewerStyle = null;
		// Initial raster brewer style
		if (currentStyle instanceof RasterBrewerStyle) {
			// The dialog edits a deep copy, so the original object in currentStyle can still be
			// restored unchanged.
			initialRasterBrewerStyle = ClonerUtils.deepClone((RasterBrewerStyle)currentStyle);
		} else {
			initialRasterBrewerStyle = RasterBrewerStyleUtils
					.getDefaultRasterBrewerStyle(rasterRuleBuilder, rasterSource, dataCache);
		}
		// Set style on model
		stylable.setStyle(initialRasterBrewerStyle);

		// Raster Classification
		RasterClassification rasterClassification = new RasterClassificationModel(
				rasterRuleBuilder, initialRasterBrewerStyle,
				rasterSource, dataCache);
		// Both locals start as null or false, so the finally blocks release only adapters that
		// were built and restore only when the dialog did not finish.
		RasterClassificationAdapter classificationAdapter = null;
		boolean dialogCompleted = false;
		try {
			classificationAdapter = new DefaultRasterClassificationAdapter(
					rasterClassification, dataCache);

			RasterBrewerStyleAdapter styleAdapter = null;
			try {
				styleAdapter = new DefaultRasterBrewerStyleAdapter(
						initialRasterBrewerStyle, classificationAdapter, rasterSource);
				final JPanelRasterBrewerStyle panelRasterStyle = new JPanelRasterBrewerStyle();
				panelRasterStyle.setOpacityVisible(false);
				panelRasterStyle.bindRasterBrewerStyleAdapter(styleAdapter);

				// The returned value is the index of the pressed entry in getOptions(), or -1 when
				// the window is closed. The message type -1 is the plain type, with no icon.
				int option = JOptionPane.showOptionDialog(
						SwingUtilities.getWindowAncestor(e.getSource()), panelRasterStyle, title,
						JOptionPane.DEFAULT_OPTION,
						-1, null,
						styleAdapter.getOptions(), styleAdapter.getInitialOption());
				// Only index 0 (OK_OPTION) keeps the edited raster style, and every other result,
				// including -1, reverts to currentStyle.
				if (option != JOptionPane.OK_OPTION) {
					stylable.setStyle(currentStyle);
				}
				// This is marked before clearing the cache, so the outer finally does not restore
				// again after a normal close.
				dialogCompleted = true;
				dataCache.invalidateAll();
			} finally {
				// Evaluates to styleAdapter != null, so this is skipped when the constructor
				// threw.
				if (Collections.singletonList(styleAdapter).get(0) != null) {
					styleAdapter.release();
				}
			}

		} finally {
			// This restores the old style when any exception was thrown before the dialog result
			// was handled, for example by the adapter constructors.
			if (!dialogCompleted) {
				stylable.setStyle(currentStyle);
			}
			// Released last, after the style adapter that wraps it.
			if (Collections.singletonList(classificationAdapter).get(0) != null) {
				classificationAdapter.release();
			}
		}
	}
	
}
