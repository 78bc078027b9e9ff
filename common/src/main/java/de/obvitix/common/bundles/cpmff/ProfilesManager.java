package de.obvitix.common.bundles.cpmff;

import de.obvitix.common.bundles.cpmff.mff.MffProfile;
import de.obvitix.common.bundles.cpmff.universal.AfpProfile;
import de.obvitix.common.bundles.cpmff.universal.FdpProfile;
import de.obvitix.common.bundles.cpmff.universal.UniProfile;
import de.obvitix.common.bundles.cpmff.attributes.objects.InputInterpretationModes;
import de.obvitix.common.bundles.messages.CdoLogger;

import jakarta.inject.Singleton;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.e4.core.di.annotations.Creatable;

/**
 * Keeps the document view's profile files in the profiles folder, one subfolder per profile
 * version (its date), and converts them from and to their universal form.
 */
@Creatable
@Singleton
public class ProfilesManager {

	/**
	 * Version of the profile set this code writes.
	 */
	public static final LocalDate LATEST = LocalDate.of(2024, 1, 1);

	private static final String FONT_CACHE_FILE = "fontmanager.db";

	private static final CdoLogger logger = new CdoLogger("Profiles");

	/**
	 * This is null until setProfilesDir is called, and every path method resolves against it.
	 */
	private Path profilesDir;

	public void setProfilesDir(Path profilesDir) {
		this.profilesDir = profilesDir;
	}

	private Path getProfileFile(LocalDate version, ProfileTypes type) {
		// Version 2024-01-01 and AFP give <profilesDir>/2024-01-01/afp.mff, since
		// LocalDate.toString is ISO yyyy-MM-dd.
		return profilesDir.resolve(version.toString()).resolve(type.getFileName());
	}

	/**
	 * Puts the profile files of the version into the profiles folder; files already there stay.
	 */
	public void extractMff(LocalDate version) throws IOException {
		for (ProfileTypes type : ProfileTypes.values()) {
			Path file = getProfileFile(version, type);
			// Existing files are never overwritten. A missing one is written as an empty profile
			// with only the header comment.
			if (!Files.exists(file)) {
				new MffProfile().write(file, type.name() + " profile " + version);
			}
		}
	}

	/**
	 * @return the profiles of the version; a file that cannot be read gives an empty profile
	 */
	public Map<ProfileTypes, MffProfile> loadMff(LocalDate version) {
		Map<ProfileTypes, MffProfile> profiles = new EnumMap<>(ProfileTypes.class);
		for (ProfileTypes type : ProfileTypes.values()) {
			try {
				// read gives an empty profile for a missing file, so only files that exist but
				// fail to read reach the catch.
				profiles.put(type, MffProfile.read(getProfileFile(version, type)));
			} catch (IOException e) {
				logger.error("Cannot read the profile " + getProfileFile(version, type), e);
				// The result therefore holds every profile type, even after read failures.
				profiles.put(type, new MffProfile());
			}
		}
		return profiles;
	}

	public void saveMff(LocalDate version, Map<ProfileTypes, MffProfile> profiles) {
		// Only the types present in the map are written. A failed file is logged and skipped, and
		// the others are still written.
		for (Map.Entry<ProfileTypes, MffProfile> profile : profiles.entrySet()) {
			try {
				profile.getValue().write(getProfileFile(version, profile.getKey()),
						profile.getKey().name() + " profile " + version);
			} catch (IOException e) {
				logger.error("Cannot write the profile " + getProfileFile(version, profile.getKey()), e);
			}
		}
	}

	public Map<ProfileTypes, UniProfile> toUniversal(Map<ProfileTypes, MffProfile> mffProfiles) {
		Map<ProfileTypes, UniProfile> uniProfiles = new EnumMap<>(ProfileTypes.class);
		for (Map.Entry<ProfileTypes, MffProfile> mffProfile : mffProfiles.entrySet()) {
			// Each entry gets a fresh universal profile of its type before being read.
			UniProfile uniProfile = mffProfile.getKey().newUniProfile();
			uniProfile.readFrom(mffProfile.getValue());
			uniProfiles.put(mffProfile.getKey(), uniProfile);
		}
		return uniProfiles;
	}

	/**
	 * @return the application's default settings for every profile
	 */
	public Map<ProfileTypes, UniProfile> createUniversal() {
		Map<ProfileTypes, UniProfile> uniProfiles = new EnumMap<>(ProfileTypes.class);
		for (ProfileTypes type : ProfileTypes.values()) {
			UniProfile uniProfile = type.newUniProfile();
			uniProfile.setFileResources(Set.of());
			if (uniProfile instanceof AfpProfile afpProfile) {
				// A null page size calculation goes with MEDIUM, since the two are set together.
				afpProfile.setInputInterpretationMode(InputInterpretationModes.MEDIUM, null);
				afpProfile.setReplaceGocaPatterns(false);
				// These are empty lists, not null: AfpProfile.fillFrom treats a null list as unset
				// and would take the source's.
				afpProfile.setInputTraySettings(List.of());
				afpProfile.setOutputTraySettings(List.of());
			} else if (uniProfile instanceof FdpProfile fdpProfile) {
				fdpProfile.setInputInterpretationMode(InputInterpretationModes.MEDIUM, null, null);
			}
			uniProfiles.put(type, uniProfile);
		}
		return uniProfiles;
	}

	/**
	 * Sets every unset setting of the target profiles to the source profiles' values; a profile
	 * the target lacks is taken over whole.
	 */
	public void mergeUniversal(Map<ProfileTypes, UniProfile> target, Map<ProfileTypes, UniProfile> source) {
		for (Map.Entry<ProfileTypes, UniProfile> profile : source.entrySet()) {
			// A profile present in both maps is filled in place, and values already set in the
			// target win.
			if (target.containsKey(profile.getKey())) {
				target.get(profile.getKey()).fillFrom(profile.getValue());
			} else {
				// The source instance itself is put in, so both maps share it afterwards.
				target.put(profile.getKey(), profile.getValue());
			}
		}
	}

	/**
	 * Writes the universal settings into the profile files' contents.
	 */
	public void applyToMff(Map<ProfileTypes, UniProfile> uniProfiles, Map<ProfileTypes, MffProfile> mffProfiles) {
		for (Map.Entry<ProfileTypes, UniProfile> uniProfile : uniProfiles.entrySet()) {
			// A missing file profile is created and added to mffProfiles, so the caller's map
			// grows.
			uniProfile.getValue().writeTo(mffProfiles.computeIfAbsent(uniProfile.getKey(), type -> new MffProfile()));
		}
	}

	public Path getFontCacheFile() {
		// The font database sits directly in the profiles folder, not in a version subfolder.
		return profilesDir.resolve(FONT_CACHE_FILE);
	}
}
