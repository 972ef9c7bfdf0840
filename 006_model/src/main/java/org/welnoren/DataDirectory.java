package org.welnoren;

import java.io.File;

import org.springframework.stereotype.Component;

/**
 * The folder of the user's WelnoRen data, offered by every file chooser: the system property
 * "welnoren.data.directory", or "WelnoRen" in the user's home; created when missing.
 */
@Component("dataDirectory")
public class DataDirectory {

	public static final String PROPERTY = "welnoren.data.directory";

	public File getDataDirectory() {
		File directory = new File(System.getProperty(PROPERTY,
				new File(System.getProperty("user.home"), "WelnoRen").getPath()));
		directory.mkdirs();
		return directory;
	}
}
