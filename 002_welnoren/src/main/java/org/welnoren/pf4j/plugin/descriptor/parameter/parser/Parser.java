/*
 * Turns one trimmed parameter declaration into a Parameter. The text must first match
 * PARAMETER_REGEX in full, then Lexer splits it and the token count picks an overload. One NAME
 * gives a text parameter, NAME TYPE gives the class for that keyword, and a third token adds a
 * range or a layer name. Wrong syntax or token kinds raise IllegalArgumentException, while keyword
 * and third-token pairs not handled raise UnsupportedOperationException.
 */
package org.welnoren.pf4j.plugin.descriptor.parameter.parser;

import static org.welnoren.pf4j.plugin.descriptor.parameter.lexer.TokenConstants.*;
import static org.welnoren.pf4j.plugin.descriptor.parameter.lexer.TokenType.*;

import com.google.common.collect.Range;

import java.util.List;
import java.util.regex.Pattern;

import org.welnoren.pf4j.plugin.descriptor.parameter.Parameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.ParameterRegex;
import org.welnoren.pf4j.plugin.descriptor.parameter.attribute.DefaultAttributeParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.integer.DefaultIntegerParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.layer.DefaultLayerParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.lexer.Lexer;
import org.welnoren.pf4j.plugin.descriptor.parameter.lexer.Token;
import org.welnoren.pf4j.plugin.descriptor.parameter.lexer.TokenType;
import org.welnoren.pf4j.plugin.descriptor.parameter.real.DefaultRealParameter;
import org.welnoren.pf4j.plugin.descriptor.parameter.text.DefaultTextParameter;
import org.util.guava.collect.RangeParser;

public class Parser {

    /**
     * Any count other than one, two or three, including zero, is rejected with
     * IllegalArgumentException.
     */
    private static Parameter parseParameter(List<Token> tokens) {
        if (tokens.size() == 1) {
            return parseParameter(tokens.get(0));
        } else if (tokens.size() == 2) {
            return parseParameter(tokens.get(0), tokens.get(1));
        } else if (tokens.size() == 3) {
            return parseParameter(tokens.get(0), tokens.get(1), tokens.get(2));
        } else {
            throw new IllegalArgumentException(String.format("Illegal tokens %s", tokens));
        }
    }

    public static Parameter parseParameter(String input) {
        // The full-match check comes first because the lexer would otherwise skip stray characters
        // silently. The same trimmed text is checked and lexed.
        if (Pattern.matches(ParameterRegex.PARAMETER_REGEX, input.trim())) {
            return parseParameter(Lexer.lexParameter(input.trim()));
        } else {
            throw new IllegalArgumentException(String.format("Wrong 'parameter' syntax '%s'", input.trim()));
        }
    }

    /*
     parameter = NAME
     */
    private static Parameter parseParameter(Token nameToken) {
        // A lone name defaults to text, so "width" yields DefaultTextParameter("width").
        if (nameToken.getType() == NAME) {
            return new DefaultTextParameter(nameToken.getData());
        } else {
            throw new IllegalArgumentException(String.format("Illegal NAME token %s", nameToken));
        }
    }

    /*
     parameter = NAME TYPE
     */
    private static Parameter parseParameter(Token nameToken, Token typeToken) {
        if (nameToken.getType() == NAME && typeToken.getType() == TYPE) {
            String name = nameToken.getData();
            String type = typeToken.getData();
            if (type.equals(TEXT_TYPE)) {
                return new DefaultTextParameter(name);
            }
            if (type.equals(INTEGER_TYPE)) {
                return new DefaultIntegerParameter(name);
            }
            if (type.equals(REAL_TYPE)) {
                return new DefaultRealParameter(name);
            }
            if (type.equals(ATTRIBUTE_TYPE)) {
                return new DefaultAttributeParameter(name);
            }
            if (type.equals(LAYER_TYPE)) {
                return new DefaultLayerParameter(name);
            }
            // Reached only if the TYPE data is none of the five keywords.
            throw new UnsupportedOperationException();
        } else {
            throw new IllegalArgumentException(String.format("Illegal tokens %s %s", nameToken, typeToken));
        }
    }

    /*
     parameter = NAME TYPE (INTRANGE | DOUBLERANGE | ANYTHING)
     */
    private static Parameter parseParameter(Token nameToken, Token typeToken, Token thirdToken) {
        // Only integer, real and attribute take a third token. "x layer foo" or "x text foo" ends
        // at the UnsupportedOperationException below, not at the IllegalArgumentException.
        if (nameToken.getType() == NAME && typeToken.getType() == TYPE) {
            String name = nameToken.getData();
            String type = typeToken.getData();
            if (type.equals(INTEGER_TYPE)) {
                return new DefaultIntegerParameter(name, parseRange(name, type, thirdToken));
            }
            if (type.equals(REAL_TYPE)) {
                return new DefaultRealParameter(name, parseRange(name, type, thirdToken));
            }
            if (type.equals(ATTRIBUTE_TYPE)) {
                // The third token's text becomes the layer name whatever its token type.
                return new DefaultAttributeParameter(name, thirdToken.getData());
            }
            throw new UnsupportedOperationException();
        } else {
            throw new IllegalArgumentException(String.format("Illegal tokens %s %s %s", nameToken, typeToken, thirdToken));
        }
    }

    /**
     * Picks the RangeParser method from the declared type and the range token's kind. It returns a
     * raw Range, which the integer and real constructors receive unchecked.
     */
    private static Range parseRange(String name, String type, Token rangeToken) {
        // An integer parameter accepts only INTRANGE. A real one accepts either kind, because the
        // lexer tries INTRANGE first, so a range fitting the integer pattern arrives as INTRANGE
        // even for a real parameter.
        if (type.equals(INTEGER_TYPE) & rangeToken.getType() == INTRANGE) {
            return RangeParser.parseIntegerRange(rangeToken.getData());
        } else if (type.equals(REAL_TYPE) & rangeToken.getType() == INTRANGE) {
            // an integer range is also accepted for a real parameter
            return RangeParser.parseDoubleRange(rangeToken.getData());
        } else if (type.equals(REAL_TYPE) & rangeToken.getType() == TokenType.DOUBLERANGE) {
            return RangeParser.parseDoubleRange(rangeToken.getData());
        } else {
            // Any other pairing, such as an integer type with a DOUBLERANGE, fails here and the
            // message names the parameter.
            throw new IllegalArgumentException(String.format(
                    "Parameter '%s'\nUnsupported range %s for type '%s' ", name, rangeToken.getData(), type));
        }
    }
}
