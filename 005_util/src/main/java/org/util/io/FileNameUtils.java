package org.util.io;

import java.io.File;
import java.util.Locale;

public final class FileNameUtils {

	/** Characters that Windows or Unix do not accept in a file name. */
	static final String FORBIDDEN_CHARACTERS_REGEX = "[\\\\/:*?\"<>|\\p{Cntrl}]";

	private FileNameUtils() {
	}

	/**
	 * The file with ".extension" appended, unless its name already ends so (any case); null stays null.
	 */
	public static File addExtensionToFile(File file, String extension) {
		String suffix = "." + (extension.startsWith(".") ? extension.substring(1) : extension);
		return file == null
				|| file.getName().toLowerCase(Locale.ROOT).endsWith(suffix.toLowerCase(Locale.ROOT)) ? file
				: new File(file.getPath() + suffix);
	}

	public static String removeForbiddenFileNameCharacters(String fileName) {
		return fileName.replaceAll(FORBIDDEN_CHARACTERS_REGEX, "");
	}
}
