/*
 * Writes the rule base given at construction to a file: RuleBaseXml.write fills a new DOM
 * document, XmlUtils then writes it out, and any failure passes to the caller. As a prototype
 * Spring bean, each lookup gets a new exporter.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.io;

import java.io.File;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.util.io.FileExporter;
import org.w3c.dom.Document;
import org.welnoren.model2.algorithm.data.fusion.io.XmlUtils;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;

/**
 * Writes a rule base to its XML file (see RuleBaseXml).
 */
@Component("ruleBaseFileExporter")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class RuleBaseFileExporter implements FileExporter {

	private final RuleBase ruleBase;

	public RuleBaseFileExporter(RuleBase ruleBase) {
		this.ruleBase = ruleBase;
	}

	@Override
	public void exportTo(File file) throws Exception {
		Document document = XmlUtils.newDocument();
		RuleBaseXml.write(document, ruleBase);
		XmlUtils.write(document, file);
	}
}
