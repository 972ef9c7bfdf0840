/*
 * Parses SLD documents with GeoTools and keeps the first user style per URL string, so repeated
 * calls share one Style object.
 */
package org.welnoren.geotools.styling.sld;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.geotools.styling.Style;
import org.geotools.xml.styling.SLDParser;

/**
 * The first user style of an SLD document, read once per document.
 */
public class SldStyles {

	private static final Map<String, Style> STYLES = new ConcurrentHashMap<String, Style>();

	private SldStyles() {
	}

	public static Style getStyle(URL url) {
		// When parsing throws, computeIfAbsent stores nothing, so the next call for that URL
		// parses again.
		return STYLES.computeIfAbsent(url.toString(), key -> {
			try {
				Style[] styles = new SLDParser(url).readXML();
				if (styles.length == 0) {
					throw new IOException("No user style in " + url);
				}
				return styles[0];
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}
}
