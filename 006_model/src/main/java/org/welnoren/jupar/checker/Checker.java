package org.welnoren.jupar.checker;

import java.io.IOException;
import java.net.URL;

/**
 * Compares the running version with the versions the update source offers.
 */
public interface Checker {

	String getCurrentVersion();

	boolean isUpdatableToRelease() throws IOException;

	boolean isUpdatableToSnapshot() throws IOException;

	/** Whether a newer release, or with snapshot also a newer snapshot, is offered. */
	boolean isUpdatable(boolean snapshot) throws IOException;

	/** The newest version offered (among snapshots too with snapshot). */
	String getVersion(boolean snapshot) throws IOException;

	/** The newest package offered (among snapshots too with snapshot). */
	URL getPackageUrl(boolean snapshot) throws IOException;
}
