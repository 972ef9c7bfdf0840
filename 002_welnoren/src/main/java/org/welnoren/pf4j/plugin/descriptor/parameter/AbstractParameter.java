package org.welnoren.pf4j.plugin.descriptor.parameter;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public abstract class AbstractParameter implements Parameter {

	private final String name;

	protected AbstractParameter(String name) {
		this.name = name;
	}
}
