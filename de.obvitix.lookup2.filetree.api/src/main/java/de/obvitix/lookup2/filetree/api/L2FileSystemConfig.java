/*
 * Describes one file system target by address and scheme, which can be loaded from and persisted
 * to OSGi preferences.
 */
package de.obvitix.lookup2.filetree.api;

import org.osgi.service.prefs.Preferences;

public interface L2FileSystemConfig {

	String getAddress();

	void setAddress(String address);

	String getScheme();

	void loadFrom(Preferences preferences);

	void persistTo(Preferences preferences);

}
