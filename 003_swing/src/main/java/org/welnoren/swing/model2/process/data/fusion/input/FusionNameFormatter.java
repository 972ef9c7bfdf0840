package org.welnoren.swing.model2.process.data.fusion.input;

import javax.swing.text.DocumentFilter;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.util.spring.BeanProvider;
import org.util.swing.text.AbstractDefaultFormatter;

/**
 * Names of inputs and aggregates become field names of the fusion map, so they are typed as
 * attribute names.
 */
@Component("fusionNameFormatter")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
@SuppressWarnings("serial")
public class FusionNameFormatter extends AbstractDefaultFormatter {

	@Override
	protected DocumentFilter createDocumentFilter() {
		return BeanProvider.getBean("attributeNameDocumentFilter", DocumentFilter.class);
	}
}
