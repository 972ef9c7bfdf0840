/*
 * Save As action for a rule base: AbstractExportAction performs the export, and this subclass sets
 * the chooser's rule-base filter, its data directory and a default file name.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.io;

import java.io.File;

import javax.swing.JFileChooser;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.swing.DataDirectoryUtils;
import org.util.swing.action.AbstractExportAction;

public class ExportRuleBaseAction extends AbstractExportAction {
	
	private final FeatureSource featureSource;
	private final RuleBase ruleBase;

	@Override
	protected void installFileChooser(final JFileChooser fileChooser) {
		fileChooser.setFileFilter(new RuleBaseExporterFileFilter(ruleBase));
		DataDirectoryUtils.installDataDirectoryInFileChooser(fileChooser);
		// The proposed name has no extension; for example, a feature source named sensors gives
		// sensors-rulebase.
		fileChooser.setSelectedFile(new File(String.format(
				"%s-rulebase", this.featureSource.getName())));
	}

	public ExportRuleBaseAction(final FeatureSource featureSource, final RuleBase ruleBase) {
		this.featureSource = featureSource;
		this.ruleBase = ruleBase;
	}
}
