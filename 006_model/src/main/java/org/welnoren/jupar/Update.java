package org.welnoren.jupar;

/**
 * The update settings: bound properties "checkAtStartup", "checkSnapshot" (also offer snapshot
 * versions) and "url" (the address of the update source).
 */
public interface Update {

	String PROPERTY_CHECK_AT_STARTUP = "checkAtStartup";
	String PROPERTY_CHECK_SNAPSHOT = "checkSnapshot";
	String PROPERTY_URL = "url";

	boolean isCheckAtStartup();

	void setCheckAtStartup(boolean checkAtStartup);

	boolean isCheckSnapshot();

	void setCheckSnapshot(boolean checkSnapshot);

	String getUrl();

	void setUrl(String url);
}
