/*
 * The five type keywords, shared by the token patterns and the parser.
 */
package org.welnoren.pf4j.plugin.descriptor.parameter.lexer;

public interface TokenConstants {

    String TEXT_TYPE = "text";
    String INTEGER_TYPE = "integer";
    String REAL_TYPE = "real";
    String ATTRIBUTE_TYPE = "attribute";
    String LAYER_TYPE = "layer";
}
