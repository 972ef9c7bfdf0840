/*
 * Immutable Link holding the text and address given at construction; neither is checked, so either
 * may be null.
 */
package org.util.net;

public class DefaultLink implements Link {

	private final String text;
	private final String address;

	public DefaultLink(String text, String address) {
		this.text = text;
		this.address = address;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public String getAddress() {
		return address;
	}
}
