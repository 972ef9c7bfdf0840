/*
 * Accepts a file only if the shared import cache yields an XML document whose root is the
 * dataFusion element that FusionXml writes.
 */
package org.welnoren.model2.algorithm.data.fusion.io;

import com.google.common.cache.LoadingCache;

import java.io.File;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("fusionFileValidator")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class FusionFileValidator extends XmlFileValidator {

	public FusionFileValidator(LoadingCache<File, Object> importCache) {
		super(importCache, FusionXml.DATA_FUSION);
	}
}
