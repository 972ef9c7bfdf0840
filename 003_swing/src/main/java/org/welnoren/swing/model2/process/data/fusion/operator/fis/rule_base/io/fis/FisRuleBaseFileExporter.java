/*
 * Writes a rule base to a file in FIS format: each export converts the rule base to a FIS object
 * named after the feature source, then hands that object to the FIS file exporter.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.io.fis;

import java.io.File;

import org.fispro.fis.io.FisFileExporter;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBaseUtils;
import org.welnoren.model2.feature.source.FeatureSource;
import org.util.io.FileExporter;

public class FisRuleBaseFileExporter implements FileExporter {

	private final FeatureSource featureSource;

	private final RuleBase ruleBase;

	@Override
	public void exportTo(File file) throws Exception {
		// The conversion runs on every call, so the file reflects the rule base as it stands at
		// export time.
		FisFileExporter fisFileExporter = new FisFileExporter(
				RuleBaseUtils.toFis(featureSource.getName(), ruleBase));
		fisFileExporter.exportTo(file);
	}

	public FisRuleBaseFileExporter(FeatureSource featureSource, RuleBase ruleBase) {
		this.featureSource = featureSource;
		this.ruleBase = ruleBase;
	}

}
