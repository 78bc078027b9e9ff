package de.obvitix.common.bundles.cpmff;

import de.obvitix.common.bundles.cpmff.universal.UniProfile;

import java.nio.file.Path;

/**
 * Holds the document view's active profiles, found in the Eclipse context.
 */
public interface ProfilesHandler {

	/**
	 * @return the active profile of the given kind, null if there is none
	 */
	<T extends UniProfile> T getActiveUniProfile(Class<T> type);

	/**
	 * Stores the active profiles and where they are kept.
	 */
	void persistPreferences();

	/**
	 * The folder that persistPreferences stores along with the active profiles.
	 */
	Path getProfilesPath();

	void setProfilesPath(Path profilesPath);

	/**
	 * @return the document view's font database, which must be rebuilt when resource folders change
	 */
	Path getFontCacheFile();
}
