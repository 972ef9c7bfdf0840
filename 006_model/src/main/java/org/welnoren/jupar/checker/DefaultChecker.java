package org.welnoren.jupar.checker;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import org.welnoren.jupar.DefaultUpdate;

/**
 * Reads the versions offered in update.properties at the update source: "release.version",
 * "release.package", "snapshot.version" and "snapshot.package" (a package is a zip file name next
 * to it). The running version is "version" of org/welnoren/jupar/version.properties.
 */
public class DefaultChecker implements Checker {

	private final String sourceUrl;
	private final String currentVersion;
	private Properties offer;

	public DefaultChecker() {
		this(new DefaultUpdate().getUrl(), readCurrentVersion());
	}

	public DefaultChecker(String sourceUrl, String currentVersion) {
		this.sourceUrl = sourceUrl;
		this.currentVersion = currentVersion;
	}

	private static String readCurrentVersion() {
		Properties properties = new Properties();
		try (InputStream in = DefaultChecker.class.getResourceAsStream("/org/welnoren/jupar/version.properties")) {
			properties.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return properties.getProperty("version");
	}

	/**
	 * Compares dotted versions number by number; a "-SNAPSHOT" version comes before its release.
	 * Negative, zero or positive as a is older than, the same as or newer than b.
	 */
	public static int compareVersions(String a, String b) {
		String[] partsA = a.replace("-SNAPSHOT", "").split("\\.");
		String[] partsB = b.replace("-SNAPSHOT", "").split("\\.");
		for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
			int numberA = i < partsA.length ? Integer.parseInt(partsA[i]) : 0;
			int numberB = i < partsB.length ? Integer.parseInt(partsB[i]) : 0;
			if (numberA != numberB) {
				return Integer.compare(numberA, numberB);
			}
		}
		return Boolean.compare(!a.endsWith("-SNAPSHOT"), !b.endsWith("-SNAPSHOT"));
	}

	private Properties getOffer() throws IOException {
		if (offer == null) {
			Properties properties = new Properties();
			try (InputStream in = new URL(new URL(sourceUrl), "update.properties").openStream()) {
				properties.load(in);
			}
			offer = properties;
		}
		return offer;
	}

	private boolean isNewer(String channel) throws IOException {
		String version = getOffer().getProperty(channel + ".version");
		return version != null && compareVersions(version, currentVersion) > 0;
	}

	@Override
	public String getCurrentVersion() {
		return currentVersion;
	}

	@Override
	public boolean isUpdatableToRelease() throws IOException {
		return isNewer("release");
	}

	@Override
	public boolean isUpdatableToSnapshot() throws IOException {
		return isNewer("snapshot");
	}

	@Override
	public boolean isUpdatable(boolean snapshot) throws IOException {
		return isUpdatableToRelease() || snapshot && isUpdatableToSnapshot();
	}

	/** The channel of the newest offer: snapshot when asked for and newer than the release. */
	private String getChannel(boolean snapshot) throws IOException {
		return snapshot && isUpdatableToSnapshot() && (!isUpdatableToRelease() || compareVersions(
				getOffer().getProperty("snapshot.version"), getOffer().getProperty("release.version")) > 0)
						? "snapshot" : "release";
	}

	@Override
	public String getVersion(boolean snapshot) throws IOException {
		return getOffer().getProperty(getChannel(snapshot) + ".version");
	}

	@Override
	public URL getPackageUrl(boolean snapshot) throws IOException {
		return new URL(new URL(sourceUrl), getOffer().getProperty(getChannel(snapshot) + ".package"));
	}
}
