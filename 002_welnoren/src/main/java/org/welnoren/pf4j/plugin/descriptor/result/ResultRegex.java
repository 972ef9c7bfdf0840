/*
 * Pattern a whole result name must match, the same shape as parameter names.
 */
package org.welnoren.pf4j.plugin.descriptor.result;

public interface ResultRegex {

    String RESULT_REGEX = "[.]?[a-zA-Z][\\w[.]]+";
}
