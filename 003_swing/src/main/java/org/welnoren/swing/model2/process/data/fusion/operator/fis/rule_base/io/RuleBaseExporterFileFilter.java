/*
 * Chooser filter used when saving rule bases: it pairs the XML rule-base filter with the
 * ruleBaseFileExporter bean built for the given rule base, and wraps both in an exporter
 * decorator.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.io;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.util.io.FileExporter;
import org.util.spring.BeanProvider;
import org.util.swing.filechooser.filter.export.DefaultExporterFileFilter;
import org.util.swing.filechooser.filter.export.ExporterFileFilterDecorator;

public class RuleBaseExporterFileFilter extends ExporterFileFilterDecorator {

	public RuleBaseExporterFileFilter(final RuleBase ruleBase) {
		super(new DefaultExporterFileFilter(new RuleBaseFileFilter(),
				BeanProvider.getBean("ruleBaseFileExporter",
						FileExporter.class, ruleBase)));
	}
}
