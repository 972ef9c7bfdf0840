package org.welnoren.model2.style.sld;

import org.welnoren.model2.style.Style;

import java.net.URL;

/**
 * A style read from a Styled Layer Descriptor document.
 */
@SuppressWarnings("serial")
public class DefaultSldStyle implements Style {

	private final URL url;

	public DefaultSldStyle(URL url) {
		this.url = url;
	}

	public URL getUrl() {
		return url;
	}
}
