/*
 * Opens a modal dialog for editing the brewer style of a feature source and either keeps or
 * reverts the result on the stylable. It starts from a deep copy of the current brewer style, or
 * from a default style built by the rule builder, and puts that style on the stylable at once.
 * That style is then wrapped in a classification adapter and a style adapter, which are bound to a
 * panel chosen by geometry type. Nested finally blocks release both adapters and put the previous
 * style back when the dialog is declined or an exception escapes.
 */
package org.welnoren.swing.model2.style.brewer.editor.feature;

import com.google.common.cache.LoadingCache;

import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.JOptionPane;

import org.apache.commons.collections.keyvalue.MultiKey;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.multi.point.MultiPoint;
import org.welnoren.model2.geometry.multi.polygon.MultiPolygon;
import org.welnoren.model2.geometry.point.Point;
import org.welnoren.model2.geometry.polygon.Polygon;
import org.welnoren.model2.layer.style.Stylable;
import org.welnoren.model2.style.Style;
import org.welnoren.model2.style.brewer.classification.feature.FeatureClassification;
import org.welnoren.model2.style.brewer.classification.feature.FeatureClassificationModel;
import org.welnoren.model2.style.brewer.feature.FeatureBrewerStyle;
import org.welnoren.model2.style.brewer.feature.FeatureBrewerStyleUtils;
import org.welnoren.model2.style.brewer.rule.builder.feature.FeatureRuleBuilder;
import org.welnoren.swing.model2.style.brewer.classification.feature.DefaultFeatureClassificationAdapter;
import org.welnoren.swing.model2.style.brewer.classification.feature.FeatureClassificationAdapter;
import org.welnoren.swing.model2.style.brewer.feature.DefaultFeatureBrewerStyleAdapter;
import org.welnoren.swing.model2.style.brewer.feature.FeatureBrewerStyleAdapter;
import org.welnoren.swing.model2.style.brewer.feature.JPanelFeatureBrewerStyle;
import org.welnoren.swing.model2.style.brewer.feature.point.JPanelPointBrewerStyle;
import org.util.cloning.ClonerUtils;
import org.util.spring.BeanProvider;
import org.util.swing.SwingUtilities;
import org.util.swing.dialog.JDialogPanel;

/** This class implements the brewer style editor with minimal dependencies on 
 * the composition tree of the calling client code to have interoperability with 
 * the classification source.
 * 
 * 
 */
public class FeatureBrewerStyleEditorUtils {

	public static void editFeatureBrewerStyle(Stylable stylable, FeatureSource featureSource, String title,
			ActionEvent e) {
		
		// This one cache is shared by the rule builder's default style, the classification model
		// and the adapters, and it is emptied only after the dialog closes normally.
		@SuppressWarnings("unchecked")
		LoadingCache<MultiKey, Object> dataCache = BeanProvider.getBean(
				"dataCache", LoadingCache.class, new Object[0]);

		FeatureRuleBuilder featureRuleBuilder =
				BeanProvider.getBean("featureRuleBuilder",FeatureRuleBuilder.class,new Object[] {
						featureSource
				});

		// Holds the reference that gets restored on cancel or failure.
		Style currentStyle = stylable.getStyle();
		FeatureBrewerStyle initialFeatureBrewerStyle = null;
		// Initial feature brewer style
		if (currentStyle instanceof FeatureBrewerStyle) {
			// The copy is needed because the dialog edits the copy, so the object in currentStyle
			// stays as it was and can be put back.
			initialFeatureBrewerStyle = ClonerUtils.deepClone((FeatureBrewerStyle)currentStyle);
		} else {
			initialFeatureBrewerStyle = FeatureBrewerStyleUtils
					.getDefaultFeatureBrewerStyle(featureRuleBuilder, featureSource, dataCache);
		}
		// Set style on model
		stylable.setStyle(initialFeatureBrewerStyle);

		// Feature Classification
		FeatureClassification featureClassification = new FeatureClassificationModel(
				featureRuleBuilder, initialFeatureBrewerStyle,
				featureSource, dataCache);
		// Starts as null so the finally block can tell whether construction got far enough to need
		// a release.
		FeatureClassificationAdapter classificationAdapter = null;
		boolean dialogCompleted = false;
		try {
			classificationAdapter = new DefaultFeatureClassificationAdapter(
					featureClassification, dataCache);

			FeatureBrewerStyleAdapter styleAdapter = null;
			try {
				styleAdapter = new DefaultFeatureBrewerStyleAdapter(
						initialFeatureBrewerStyle, classificationAdapter, featureSource);
				JDialogPanel panelStyle = null;
				// For example, a Point or MultiPoint binding gets the point panel with opacity
				// hidden. A Polygon or MultiPolygon binding gets the general panel with opacity
				// shown, and any other binding gets the general panel with opacity hidden.
				Class<?> geomType = featureSource.getGeometryAttribute()
						.getBinding();
				if (geomType.equals(Point.class)
						|| geomType.equals(MultiPoint.class)) {
					JPanelPointBrewerStyle panelPointStyle = new JPanelPointBrewerStyle();
					panelPointStyle.setOpacityVisible(false);
					panelPointStyle.bindFeatureBrewerStyleAdapter(styleAdapter);
					panelStyle = panelPointStyle;
				} else {
					final JPanelFeatureBrewerStyle panelFeatureStyle = new JPanelFeatureBrewerStyle();
					panelFeatureStyle
							.setOpacityVisible(geomType.equals(Polygon.class)
									|| geomType.equals(MultiPolygon.class));
					panelFeatureStyle.bindFeatureBrewerStyleAdapter(styleAdapter);
					panelStyle = panelFeatureStyle;
				}

				// The result is the index of the chosen entry in getOptions(), or -1 if the window
				// is closed. The message type -1 is JOptionPane's plain type and the icon is null,
				// so no icon is shown.
				int option = JOptionPane.showOptionDialog(
						SwingUtilities.getWindowAncestor(e.getSource()), panelStyle, title,
						JOptionPane.YES_NO_CANCEL_OPTION,
						-1, null,
						styleAdapter.getOptions(), styleAdapter.getInitialOption());
				// OK_OPTION is 0, so only the first entry of getOptions() keeps the edited style.
				// A result of -1 or any other index restores currentStyle.
				if (option != JOptionPane.OK_OPTION) {
					stylable.setStyle(currentStyle);
				}
				// The flag is set before the cache is cleared, so a failure in invalidateAll does
				// not undo a style the user already accepted.
				dialogCompleted = true;
				dataCache.invalidateAll();
			} finally {
				// This is true only when the style adapter constructor returned. The style adapter
				// is released before the outer finally releases the classification adapter it was
				// built on.
				if (Collections.singletonList(styleAdapter).get(0) != null) {
					styleAdapter.release();
				}
			}

		} finally {
			// This point is reached only when an exception left the inner block before the dialog
			// result was handled.
			if (!dialogCompleted) {
				stylable.setStyle(currentStyle);
			}
			if (Collections.singletonList(classificationAdapter).get(0) != null) {
				classificationAdapter.release();
			}
		}
	}
	
}
