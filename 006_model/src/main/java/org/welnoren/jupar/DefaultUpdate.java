package org.welnoren.jupar;

import com.jgoodies.binding.beans.Model;

import java.net.URL;
import java.util.prefs.Preferences;

/**
 * The update settings, kept in the user's Java preferences (node org/welnoren/jupar). By default
 * updates are checked at startup, without snapshots, from the update source on the class path
 * (welnoren-update/), or from the system property welnoren.update.url when it is set.
 */
@SuppressWarnings("serial")
public class DefaultUpdate extends Model implements Update {

	public static final String SOURCE = "welnoren-update/update.properties";

	private final transient Preferences preferences;

	public DefaultUpdate() {
		this(Preferences.userRoot().node("org/welnoren/jupar"));
	}

	public DefaultUpdate(Preferences preferences) {
		this.preferences = preferences;
	}

	private static String getDefaultUrl() {
		URL source = DefaultUpdate.class.getClassLoader().getResource(SOURCE);
		String url = source != null ? source.toString() : "";
		return System.getProperty("welnoren.update.url", url.substring(0, url.lastIndexOf('/') + 1));
	}

	@Override
	public boolean isCheckAtStartup() {
		return preferences.getBoolean(PROPERTY_CHECK_AT_STARTUP, true);
	}

	@Override
	public void setCheckAtStartup(boolean checkAtStartup) {
		boolean oldCheckAtStartup = isCheckAtStartup();
		preferences.putBoolean(PROPERTY_CHECK_AT_STARTUP, checkAtStartup);
		firePropertyChange(PROPERTY_CHECK_AT_STARTUP, oldCheckAtStartup, checkAtStartup);
	}

	@Override
	public boolean isCheckSnapshot() {
		return preferences.getBoolean(PROPERTY_CHECK_SNAPSHOT, false);
	}

	@Override
	public void setCheckSnapshot(boolean checkSnapshot) {
		boolean oldCheckSnapshot = isCheckSnapshot();
		preferences.putBoolean(PROPERTY_CHECK_SNAPSHOT, checkSnapshot);
		firePropertyChange(PROPERTY_CHECK_SNAPSHOT, oldCheckSnapshot, checkSnapshot);
	}

	/** The folder of the update source, ending with "/". */
	@Override
	public String getUrl() {
		return preferences.get(PROPERTY_URL, getDefaultUrl());
	}

	@Override
	public void setUrl(String url) {
		String oldUrl = getUrl();
		preferences.put(PROPERTY_URL, url);
		firePropertyChange(PROPERTY_URL, oldUrl, url);
	}
}
