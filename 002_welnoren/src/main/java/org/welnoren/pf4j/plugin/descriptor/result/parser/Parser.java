/*
 * Validates a trimmed result name against RESULT_REGEX and wraps it in a DefaultResult; anything
 * else raises IllegalArgumentException.
 */
package org.welnoren.pf4j.plugin.descriptor.result.parser;

import java.util.regex.Pattern;

import org.welnoren.pf4j.plugin.descriptor.result.DefaultResult;
import org.welnoren.pf4j.plugin.descriptor.result.Result;
import org.welnoren.pf4j.plugin.descriptor.result.ResultRegex;

public class Parser {

    public static Result parseResult(String input) {
        // Pattern.matches demands a full match, so ".ab" passes while "a" or "a b" fail.
        if (Pattern.matches(ResultRegex.RESULT_REGEX, input.trim())) {
            return new DefaultResult(input.trim());
        } else {
            throw new IllegalArgumentException(String.format("Wrong 'result' syntax '%s'", input.trim()));
        }
    }
}
