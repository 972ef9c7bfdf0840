/*
 * Offers a file chooser filter for FIS files whose export writes the given rule base, named after
 * the feature source, through a FisRuleBaseFileExporter.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.io.fis;

import org.fispro.swing.fis.FisFileFilter;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.feature.source.FeatureSource;
import org.util.swing.filechooser.filter.export.DefaultExporterFileFilter;
import org.util.swing.filechooser.filter.export.ExporterFileFilterDecorator;

public class FisExporterFileFilter extends ExporterFileFilterDecorator {

	public FisExporterFileFilter(FeatureSource featureSource, RuleBase ruleBase) {
		// The decorator wraps a default filter that pairs the FIS file filter with the exporter
		// built here.
		super(new DefaultExporterFileFilter(new FisFileFilter(), new FisRuleBaseFileExporter(
				featureSource, ruleBase)));
	}
}
