package org.welnoren.pf4j.plugin.descriptor.parameter.lexer;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class Token {

	private final TokenType type;
	private final String data;

	public Token(TokenType type, String data) {
		this.type = type;
		this.data = data;
	}

	@Override
	public String toString() {
		return String.format("%s '%s'", type, data);
	}
}
