/*
 * Tool tips for the inferred scatter points. {0} is replaced by the series key (the attribute name
 * in InferredDataset), {1} by the observed x value and {2} by the inferred y value, under
 * localized lower-case labels.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.view.inferred;

import org.welnoren.i18n.WelnorenLocale;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.util.text.DoubleFormat;

/**
 * The tool tip generator for the inferred chart.
 * 
 */

public class InferredToolTipGenerator extends StandardXYToolTipGenerator {

	public static final String INFERRED_TOOL_TIP_FORMAT = String.format(
			"{0} (%s = {1}, %s = {2})",
			WelnorenLocale.getWelnorenString("Observed.text").toLowerCase(),
			WelnorenLocale.getWelnorenString("Inferred.text").toLowerCase());

	public InferredToolTipGenerator() {
		// The first DoubleFormat formats x values and the second formats y values.
		super(INFERRED_TOOL_TIP_FORMAT, new DoubleFormat(), new DoubleFormat());
	}
}
