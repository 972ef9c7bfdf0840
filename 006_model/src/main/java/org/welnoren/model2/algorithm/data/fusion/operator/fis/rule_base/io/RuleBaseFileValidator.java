/*
 * Validates a rule base file by handing the import cache and the root name that RuleBaseXml writes
 * to the shared XML file validator; the rule base importer reads its document from the same cache.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.io;

import com.google.common.cache.LoadingCache;

import java.io.File;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.welnoren.model2.algorithm.data.fusion.io.XmlFileValidator;

@Component("ruleBaseFileValidator")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class RuleBaseFileValidator extends XmlFileValidator {

	public RuleBaseFileValidator(LoadingCache<File, Object> importCache) {
		super(importCache, RuleBaseXml.RULE_BASE);
	}
}
