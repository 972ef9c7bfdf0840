package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.io;

import com.google.common.cache.LoadingCache;

import java.io.File;
import java.util.List;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.util.io.FileImporter;
import org.w3c.dom.Document;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.Premisse;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.PremisseModel;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import com.google.common.collect.Lists;

/**
 * Reads a rule base from the XML document the import cache holds for the file. A rule base saved for
 * as many variables takes the names of the current variables, in order, so it can be used by
 * another aggregate.
 */
@Component("ruleBaseFileImporter")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class RuleBaseFileImporter implements FileImporter<RuleBase> {

	private final LoadingCache<File, Object> importCache;

	private final List<Variable> variables;

	public RuleBaseFileImporter(LoadingCache<File, Object> importCache, List<Variable> variables) {
		this.importCache = importCache;
		this.variables = variables;
	}

	@Override
	public RuleBase importFrom(File file) {
		RuleBase ruleBase = RuleBaseXml.read(((Document) importCache.getUnchecked(file)).getDocumentElement());
		if (ruleBase.getPremisseSize() == variables.size()) {
			List<Premisse> premisses = Lists.newArrayList();
			for (int i = 0; i < variables.size(); i++) {
				premisses.add(new PremisseModel(variables.get(i).getName(), ruleBase.getPremisse(i).getGranularity()));
			}
			ruleBase.setPremisses(premisses);
		}
		ruleBase.setFile(file);
		return ruleBase;
	}
}
