package org.util.io.current;

public final class CurrentPathFactory {

	private static final CurrentPath CURRENT_PATH = new CurrentPath();

	private CurrentPathFactory() {
	}

	/** The path shared by all file choosers of the application. */
	public static CurrentPath getCurrentPath() {
		return CURRENT_PATH;
	}
}
