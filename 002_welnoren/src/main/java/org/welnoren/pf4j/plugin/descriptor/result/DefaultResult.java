package org.welnoren.pf4j.plugin.descriptor.result;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class DefaultResult implements Result {

	private final String name;

	public DefaultResult(String name) {
		this.name = name;
	}
}
