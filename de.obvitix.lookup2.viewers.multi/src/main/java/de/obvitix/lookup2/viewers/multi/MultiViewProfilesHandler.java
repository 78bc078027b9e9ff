/*
 * Keeps the user's profiles on disk at the latest version and exposes them in two forms: per-type
 * MFF profiles and universal profiles converted from them. On start-up it reads the stored version
 * and directory from instance-scope preferences. A missing or empty directory gets freshly
 * extracted latest profiles merged with universal defaults, while an older version has its
 * settings converted to universal form and applied onto freshly extracted latest profiles. Both
 * maps load lazily, the universal one from the MFF one, and each save first applies the universal
 * values back onto the MFF profiles.
 */
package de.obvitix.lookup2.viewers.multi;

import de.obvitix.common.bundles.PathUtils;
import de.obvitix.common.bundles.cpmff.ProfileTypes;
import de.obvitix.common.bundles.cpmff.ProfilesHandler;
import de.obvitix.common.bundles.cpmff.ProfilesManager;
import de.obvitix.common.bundles.cpmff.attributes.FileResourceAttributes;
import de.obvitix.common.bundles.cpmff.attributes.objects.FileResource;
import de.obvitix.common.bundles.cpmff.mff.MffProfile;
import de.obvitix.common.bundles.cpmff.universal.UniProfile;
import de.obvitix.lookup2.plugins.impl.LibraryEntry;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.e4.core.di.annotations.Creatable;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

@Creatable
@Singleton
public class MultiViewProfilesHandler implements ProfilesHandler {
	public static final String PROFILES_SUBFOLDER = "profiles";
	private static final String PROFILES_SUBNODE = "Profiles";
	private static final String PROFILES_PATH_NODE = "ProfilesPath";
	private static final String PROFILES_VERSION_NODE = "Version";

	/**
	 * Static, so every instance reads and writes the same "Profiles" node under a node named after
	 * this class.
	 */
	private static final Preferences userPreferences =
			InstanceScope.INSTANCE.getNode(MultiViewProfilesHandler.class.getName()).node(PROFILES_SUBNODE);

	@Inject ProfilesManager profilesManager;
	@Inject @Optional Shell shell;
	@Inject @Translation Messages messages;

	/**
	 * Kept as a date but stored in preferences as an epoch-day long; a missing entry yields epoch
	 * day 0.
	 */
	private LocalDate profileVersion;
	private Path profilesPath;

	private Map<ProfileTypes, MffProfile> activeMffProfiles;
	private Map<ProfileTypes, UniProfile> activeUniProfiles;

	@PostConstruct
	public void init() {
		loadPreferences();
		try {
			// Short-circuiting means the directory is only listed once it is known to exist and be
			// a directory.
			if (!Files.exists(profilesPath) || !Files.isDirectory(profilesPath)
					|| !Files.list(profilesPath).findAny().isPresent()) {

				// No profiles yet: extract the latest ones and fill them with the universal defaults
				profileVersion = ProfilesManager.LATEST;
				profilesManager.extractMff(profileVersion);

				activeMffProfiles = profilesManager.loadMff(profileVersion);
				activeUniProfiles = profilesManager.toUniversal(activeMffProfiles);
				profilesManager.mergeUniversal(activeUniProfiles, profilesManager.createUniversal());

				// The merged defaults live only in the universal maps, so they must be applied to
				// the MFF profiles before saving or they would not reach disk.
				profilesManager.applyToMff(activeUniProfiles, activeMffProfiles);
				profilesManager.saveMff(profileVersion, activeMffProfiles);
				// Also records the directory and marks the stored version as LATEST, so the next
				// start skips both branches.
				persistPreferences();
			} else if (!profileVersion.equals(ProfilesManager.LATEST)) {

				// Outdated profiles: carry their settings over into the latest version
				activeUniProfiles = profilesManager.toUniversal(profilesManager.loadMff(profileVersion));
				profileVersion = ProfilesManager.LATEST;
				profilesManager.extractMff(profileVersion);

				activeMffProfiles = profilesManager.loadMff(profileVersion);
				profilesManager.applyToMff(activeUniProfiles, activeMffProfiles);
				profilesManager.saveMff(profileVersion, activeMffProfiles);
				persistPreferences();
			}
		} catch (IOException e) {}
	}

	/**
	 * Drops both caches so the next getter call reloads them from disk using the current version
	 * and directory.
	 */
	public void reinit() {
		activeMffProfiles = null;
		activeUniProfiles = null;
	}

	public void persistProfiles() {
		profilesManager.applyToMff(activeUniProfiles, activeMffProfiles);
		profilesManager.saveMff(profileVersion, activeMffProfiles);
	}

	public void loadPreferences() {
		profileVersion = LocalDate.ofEpochDay(userPreferences.getLong(PROFILES_VERSION_NODE, 0));
		profilesPath = Paths.get(userPreferences.get(PROFILES_PATH_NODE,
				PathUtils.getGlobalConfigDir().resolve(PROFILES_SUBFOLDER).toAbsolutePath().toString()));
		profilesManager.setProfilesDir(profilesPath);
	}

	@Override
	public void persistPreferences() {
		persistProfiles();
		try {
			userPreferences.put(PROFILES_PATH_NODE, profilesPath.toAbsolutePath().toString());
			// Always records LATEST, not profileVersion, so a version set through setVersion is
			// not what gets stored.
			userPreferences.putLong(PROFILES_VERSION_NODE, ProfilesManager.LATEST.toEpochDay());
			userPreferences.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}

	@Inject @Optional
	public void resourceLibraryChanged(@UIEventTopic("RESLIB__RESOURCE_LIBRARY_CHANGED_EVENT") Set<LibraryEntry> reslib) {
		if (reslib != null) {
			// Forces the lazy load so the loop below has profiles to update and persistProfiles
			// has both maps.
			activeUniProfiles = getActiveUniProfiles();

			// The LinkedHashSet keeps the library's iteration order, and the same set instance is
			// handed to every matching profile.
			Set<FileResource> fileResources = new LinkedHashSet<FileResource>();
			for (LibraryEntry re : reslib) {
				FileResource fr = new FileResource();
				fr.setPath(re.getPath());
				fr.setExtension(re.getExtension());
				fr.setType(re.getType());
				fileResources.add(fr);
			}

			for (UniProfile up : activeUniProfiles.values()) {
				if (up instanceof FileResourceAttributes) {
					((FileResourceAttributes) up).setFileResources(fileResources);
				}
			}
			persistProfiles();

			try {
				// The dialog appears only if deletion does not throw, including when no cache file
				// existed.
				Files.deleteIfExists(profilesManager.getFontCacheFile());
				MessageDialog.openInformation(shell, messages.profilesFontManagerDatabaseRemovedMessageTitle,
						messages.profilesFontManagerDatabaseRemovedMessage);
			} catch (IOException e) {}
		}
	}

	public Map<ProfileTypes, UniProfile> getActiveUniProfiles() {
		if (activeUniProfiles == null) {
			activeUniProfiles = profilesManager.toUniversal(getActiveMffProfiles());
		}
		return activeUniProfiles;
	}

	@Override
	public <T extends UniProfile> T getActiveUniProfile(Class<T> type) {
		// Returns the first instance in the map's iteration order, or null when no profile matches
		// the type.
		return getActiveUniProfiles().values().stream().filter(type::isInstance).map(type::cast).findFirst()
				.orElse(null);
	}

	@Override
	public Path getFontCacheFile() {
		return profilesManager.getFontCacheFile();
	}

	private Map<ProfileTypes, MffProfile> getActiveMffProfiles() {
		if (activeMffProfiles == null) {
			activeMffProfiles = profilesManager.loadMff(profileVersion);
		}
		return activeMffProfiles;
	}

	public LocalDate getVersion() {
		return profileVersion;
	}

	/**
	 * Does not reload the cached maps; call reinit for the new version to take effect.
	 */
	public void setVersion(LocalDate version) {
		profileVersion = version;
	}

	@Override
	public Path getProfilesPath() {
		return profilesPath;
	}

	@Override
	public void setProfilesPath(Path profilesPath) {
		// Takes effect for the profiles manager at once, but reaches preferences only on the next
		// persistPreferences.
		this.profilesPath = profilesPath;
		profilesManager.setProfilesDir(profilesPath);
	}
}
