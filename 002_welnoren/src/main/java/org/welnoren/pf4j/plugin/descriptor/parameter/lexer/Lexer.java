/*
 * Splits a parameter declaration into tokens using one combined regex whose named groups are the
 * TokenType constants in declaration order. Each match becomes a token of the group that captured
 * it, and whitespace matches are dropped. The tokens come back as an immutable list, which Parser
 * interprets by count and type.
 */
package org.welnoren.pf4j.plugin.descriptor.parameter.lexer;

import static org.welnoren.pf4j.plugin.descriptor.parameter.lexer.TokenType.*;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class Lexer {

    private static String getNamedCapturingGroup(TokenType tokenType) {
        // The group is named after the enum constant so lexParameter can look it up with name().
        return String.format("(?<%s>%s)", tokenType.name(), tokenType.getRegex());
    }

    public static List<Token> lexParameter(String input) {
        final List<Token> tokens = Lists.newArrayList();
        // At each position the alternatives are tried in enum order, so NAME is preferred to TYPE,
        // and INTRANGE to DOUBLERANGE, wherever both could match.
        final String regex = Arrays.stream(TokenType.values())
                .map(Lexer::getNamedCapturingGroup)
                .collect(Collectors.joining("|"));
        final Pattern tokenPatterns = Pattern.compile(regex);
        final Matcher matcher = tokenPatterns.matcher(input);
        // find() skips characters that no group matches and raises no error, which is why Parser
        // validates the whole syntax before lexing.
        while (matcher.find()) {
            if (matcher.group(NAME.name()) != null) {
                tokens.add(new Token(NAME, matcher.group(NAME.name())));
            } else if (matcher.group(TYPE.name()) != null) {
                tokens.add(new Token(TYPE, matcher.group(TYPE.name())));
            } else if (matcher.group(INTRANGE.name()) != null) {
                tokens.add(new Token(INTRANGE, matcher.group(INTRANGE.name())));
            } else if (matcher.group(DOUBLERANGE.name()) != null) {
                tokens.add(new Token(DOUBLERANGE, matcher.group(DOUBLERANGE.name())));
            } else if (matcher.group(WHITESPACE.name()) != null) {
                // ignore
            }
        }
        // Returns an unmodifiable copy, so callers cannot change the token list.
        return ImmutableList.copyOf(tokens);
    }
}
