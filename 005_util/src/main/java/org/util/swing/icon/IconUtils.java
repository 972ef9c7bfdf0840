package org.util.swing.icon;

import java.net.URL;

import javax.swing.ImageIcon;

public class IconUtils {

	private IconUtils() {
	}

	/**
	 * The icon at the class path resource (e.g. "org/util/resources/icons/16x16/export.png").
	 */
	public static ImageIcon getIconResource(String path) {
		URL url = IconUtils.class.getClassLoader().getResource(path);
		if (url == null) {
			throw new IllegalArgumentException("No icon resource " + path);
		}
		return new ImageIcon(url);
	}
}
