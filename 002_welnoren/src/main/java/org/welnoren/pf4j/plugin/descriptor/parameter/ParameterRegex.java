/*
 * Regular expressions for the parameter declaration syntax, where a name is followed by a type
 * keyword and, for some types, an optional extra token.
 */
package org.welnoren.pf4j.plugin.descriptor.parameter;

import org.welnoren.pf4j.plugin.descriptor.parameter.lexer.TokenType;

public interface ParameterRegex {

    /**
     * The type keyword is optional here, so a bare name also matches this pattern as a text
     * parameter.
     */
    String TEXT_PARAMETER_REGEX =
            String.format("(%s)(\\s+(%s))?", TokenType.NAME.getRegex(), "text");

    String INTEGER_PARAMETER_REGEX =
            String.format(
                    "(%s)\\s+(%s)(\\s+(%s))?",
                    TokenType.NAME.getRegex(), "integer", TokenType.INTRANGE.getRegex());

    String REAL_PARAMETER_REGEX = String.format(
            "(%s)\\s+(%s)(\\s+(%s))?", TokenType.NAME.getRegex(), "real",
            TokenType.DOUBLERANGE.getRegex());

    /**
     * The optional trailing token is a second name, matched by the same pattern as the parameter
     * name.
     */
    String ATTRIBUTE_PARAMETER_REGEX =
            String.format(
                    "(%s)\\s+(%s)(\\s+(%s))?",
                    TokenType.NAME.getRegex(), "attribute", TokenType.NAME.getRegex());

    String LAYER_PARAMETER_REGEX =
            String.format("(%s)\\s+(%s)", TokenType.NAME.getRegex(), "layer");

    String PARAMETER_REGEX =
            String.format("%s|%s|%s|%s|%s", TEXT_PARAMETER_REGEX, INTEGER_PARAMETER_REGEX,
                    REAL_PARAMETER_REGEX, ATTRIBUTE_PARAMETER_REGEX, LAYER_PARAMETER_REGEX);
}
