/*
 * Tooltip generator for the error chart. String.format fills only the %s slots with the localized
 * words, leaving {0} to {2} for the series key, the observed x and the error y, both formatted by
 * DoubleFormat.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.view.error;

import org.welnoren.i18n.WelnorenLocale;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.util.text.DoubleFormat;

public class ErrorToolTipGenerator extends StandardXYToolTipGenerator {

	public static final String INFERRED_TOOL_TIP_FORMAT = String.format(
			"{0} (%s = {1}, %s = {2})",
			WelnorenLocale.getWelnorenString("Observed.text").toLowerCase(),
			WelnorenLocale.getWelnorenString("Error.text").toLowerCase());

	public ErrorToolTipGenerator() {
		super(INFERRED_TOOL_TIP_FORMAT, new DoubleFormat(), new DoubleFormat());
	}

}
