/*
 * Checks whether a feature source fits shapefile attribute limits and, if not, lets the user
 * rename attributes in a modal dialog before export. When the validator reports nothing, the
 * source is returned unchanged. After OK, the edited names wrap the source in a
 * FeatureSourceAttributeName, and any other dialog outcome returns null. The editing adapter is
 * released however the dialog ends.
 */
package org.welnoren.swing.model2.source.export.feature.shapefile;

import com.jgoodies.validation.ValidationResult;

import java.awt.Component;
import java.util.Collections;
import java.util.List;

import javax.swing.JOptionPane;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.attribute.name.AttributeName;
import org.welnoren.model2.export.source.feature.shapefile.ShapefileAttributeNamesValidator;
import org.welnoren.model2.export.source.feature.shapefile.ShapefileFeatureSourceValidator;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.name.FeatureSourceAttributeName;
import org.welnoren.swing.model2.attribute.name.AttributeNameAdapter;
import org.welnoren.swing.model2.attribute.name.DefaultAttributeNameAdapter;
import org.welnoren.swing.model2.attribute.name.JPanelAttributeName;
import org.util.swing.SwingUtilities;

public class ShapefileAttributeNameUtils {

	/**
	 * maxWidth feeds both validators and the dialog title pattern. attributeNames only seeds the
	 * editing adapter and is unused when validation passes.
	 */
	public static FeatureSource getShapefileExportableFeatureSource(
			Component parent, FeatureSource featureSource, int maxWidth,
			List<AttributeName> attributeNames) {
		ShapefileFeatureSourceValidator shapefileFeatureSourceValidator = new ShapefileFeatureSourceValidator(
				maxWidth);
		ValidationResult featureSourceValidationResult = shapefileFeatureSourceValidator
				.validate(featureSource);
		FeatureSource fs = null;
		// A non-empty result means at least one message was reported, so the user must rename
		// before export.
		if (!featureSourceValidationResult.isEmpty()) {
			AttributeNameAdapter model = new DefaultAttributeNameAdapter(
					attributeNames, new ShapefileAttributeNamesValidator(
							maxWidth));
			try {
				JPanelAttributeName exportCsvSourceAttributeNamePanel = new JPanelAttributeName();
				exportCsvSourceAttributeNamePanel.bindAttributeNameAdapter(model);
				// Only the OK button keeps the edits. Cancel or closing the window yields another
				// value and returns null.
				if (JOptionPane.showOptionDialog(
						SwingUtilities
								.getWindowAncestor(parent),
						exportCsvSourceAttributeNamePanel,
						String.format(WelnorenLocale
								.getWelnorenString("ExportShapefileAttributeName.pattern"),
								maxWidth), JOptionPane.OK_CANCEL_OPTION,
						JOptionPane.PLAIN_MESSAGE, null, model.getOptions(),
						model.getInitialOption()) == JOptionPane.OK_OPTION) {
					FeatureSource fsAttName = new FeatureSourceAttributeName(
							featureSource, model.getAttributeNames());
					fs = fsAttName;
				} else {
					return null;
				}
			} finally {
				// Runs on every exit from the try, including the null return and exceptions, so
				// the adapter is always released.
				if (Collections.singletonList(model).get(0) != null) {
					model.release();
				}
			}
		} else {
			fs = featureSource;
		}
		return fs;
	}

	public static FeatureSource getShapefileExportableFeatureSource(
			Component parent, FeatureSource featureSource,
			List<AttributeName> attributeNames) {
		// Uses 10 as the limit passed to both validators and the title pattern.
		return getShapefileExportableFeatureSource(parent, featureSource, 10,
				attributeNames);
	}

}
