package org.util.net;

/**
 * A web address with the text that shows it (which may be null).
 */
public interface Link {

	String getText();

	String getAddress();
}
