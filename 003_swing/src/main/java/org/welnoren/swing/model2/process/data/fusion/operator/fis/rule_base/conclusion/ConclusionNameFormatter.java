/*
 * Formats conclusion names by chaining two document filters that BeanProvider looks up by bean
 * name. A new chain is built each time createDocumentFilter() runs.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion;

import javax.swing.text.DocumentFilter;

import org.util.spring.BeanProvider;
import org.util.swing.text.AbstractDefaultFormatter;
import org.util.swing.text.ChainedDocumentFilter;

/**
 * 
 * Formateador para los nombres de las conclusiones.
 * 
 */
public class ConclusionNameFormatter
    extends AbstractDefaultFormatter {
 
  @Override
  protected DocumentFilter createDocumentFilter() {
    final DocumentFilter leadingRDocumentFilter = BeanProvider.getBean(
        "rNameDocumentFilter", DocumentFilter.class);
    final DocumentFilter attributeNameDocumentFilter = BeanProvider.getBean(
        "attributeNameDocumentFilter", DocumentFilter.class);
    // The leading-R filter is passed first and the attribute name filter second.
    return new ChainedDocumentFilter(leadingRDocumentFilter,
        attributeNameDocumentFilter);
  }

}
