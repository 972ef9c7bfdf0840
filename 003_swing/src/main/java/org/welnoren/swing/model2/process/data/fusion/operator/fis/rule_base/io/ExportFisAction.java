/*
 * A Swing action labelled FIS that exports the rule base together with its feature source. The
 * export steps live in AbstractExportAction; this subclass only prepares the file chooser.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.io;

import javax.swing.JFileChooser;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.swing.DataDirectoryUtils;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.io.fis.FisExporterFileFilter;
import org.util.swing.action.AbstractExportAction;
import org.util.swing.icon.IconUtils;

public class ExportFisAction extends AbstractExportAction {

	private final FeatureSource featureSource;
	private final RuleBase ruleBase;

	public ExportFisAction(final FeatureSource featureSource,
			final RuleBase ruleBase) {
		super("FIS", IconUtils
				.getIconResource("org/util/resources/icons/16x16/export.png"));
		this.featureSource = featureSource;
		this.ruleBase = ruleBase;
	}

	@Override
	protected void installFileChooser(final JFileChooser fileChooser) {
		// A new FIS exporter filter is built from featureSource and ruleBase each time a chooser
		// is installed, and the data directory is applied after it.
		fileChooser.setFileFilter(new FisExporterFileFilter(featureSource,
				ruleBase));
		DataDirectoryUtils.installDataDirectoryInFileChooser(fileChooser);
	}

}
