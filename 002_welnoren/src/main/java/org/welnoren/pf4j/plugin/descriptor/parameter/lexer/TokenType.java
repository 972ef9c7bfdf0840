/*
 * Token kinds for the parameter lexer, each paired with its regex. Declaration order matters,
 * because Lexer joins the patterns into one alternation in this order.
 */
package org.welnoren.pf4j.plugin.descriptor.parameter.lexer;

import static org.welnoren.pf4j.plugin.descriptor.parameter.lexer.TokenConstants.*;

import org.util.guava.collect.RangeRegex;

public enum TokenType {
    
    /**
     * The lookaheads keep the whole words "input" and the five type keywords out of NAME. The name
     * itself needs a letter and at least one more word character or dot: "ab" matches, "a" does
     * not.
     */
    NAME(String.format("(?!\\binput\\b)(?!\\b%s\\b)(?!\\b%s\\b)(?!\\b%s\\b)(?!\\b%s\\b)(?!\\b%s\\b)(%s)",
            TEXT_TYPE, INTEGER_TYPE, REAL_TYPE, ATTRIBUTE_TYPE, LAYER_TYPE, "[.]?[a-zA-Z][\\w[.]]+")),
    TYPE(String.format("%s|%s|%s|%s|%s", TEXT_TYPE, INTEGER_TYPE, REAL_TYPE, ATTRIBUTE_TYPE, LAYER_TYPE)),
    INTRANGE(RangeRegex.INTEGER_RANGE_REGEX),
    DOUBLERANGE(RangeRegex.DOUBLE_RANGE_REGEX),
    WHITESPACE("\\s+");

    private final String regex;

    TokenType(String regex) {
        this.regex = regex;
    }

    public String getRegex() {
        return regex;
    }
}
