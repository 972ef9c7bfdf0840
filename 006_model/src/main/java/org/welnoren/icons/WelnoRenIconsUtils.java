package org.welnoren.icons;

import java.awt.Image;
import java.awt.Toolkit;
import java.util.Collections;
import java.util.List;

/**
 * The WelnoRen icons (org/welnoren/resources/icons on the class path).
 */
public final class WelnoRenIconsUtils {

	public static final String ICON = "org/welnoren/resources/icons/welnoren-transparency-18.png";

	private WelnoRenIconsUtils() {
	}

	/** The icons of the WelnoRen windows. */
	public static List<Image> getWelnoRenIcons() {
		return Collections.singletonList(Toolkit.getDefaultToolkit()
				.getImage(WelnoRenIconsUtils.class.getClassLoader().getResource(ICON)));
	}
}
