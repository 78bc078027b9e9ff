package de.obvitix.common.bundles.cpmff.universal;

import de.obvitix.common.bundles.cpmff.attributes.objects.AfpTraySettings;
import de.obvitix.common.bundles.cpmff.attributes.objects.FileResource;
import de.obvitix.common.bundles.cpmff.attributes.objects.Orientations;
import de.obvitix.common.bundles.cpmff.attributes.objects.PaperFormats;
import de.obvitix.common.bundles.cpmff.mff.MffProfile;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The settings of one document view profile that this application edits, independent of the
 * profile file's layout. A setting that is null is unset: the profile file keeps what it has.
 */
public abstract class UniProfile {

	/**
	 * Prefix of keys such as "FileResource.count" and "FileResource.1.Path"; entries are numbered
	 * from 1.
	 */
	private static final String FILE_RESOURCE = "FileResource.";

	private Set<FileResource> fileResources;

	public Set<FileResource> getFileResources() {
		// An unset value reads as an empty set, so callers cannot tell unset from empty here; a
		// set value is returned itself, not copied.
		return fileResources == null ? Set.of() : fileResources;
	}

	public void setFileResources(Set<FileResource> fileResources) {
		// The LinkedHashSet keeps the caller's order, which becomes the numbering in the file, and
		// drops duplicates.
		this.fileResources = fileResources == null ? null : new LinkedHashSet<>(fileResources);
	}

	/**
	 * Takes the settings this profile knows from the profile file.
	 */
	public void readFrom(MffProfile mff) {
		// Without a count the setting stays unset. A count that is not a number throws
		// NumberFormatException; a missing Path throws NullPointerException from Paths.get.
		if (mff.get(FILE_RESOURCE + "count") != null) {
			Set<FileResource> resources = new LinkedHashSet<>();
			for (int i = 1; i <= Integer.parseInt(mff.get(FILE_RESOURCE + "count")); i++) {
				FileResource resource = new FileResource();
				resource.setPath(Paths.get(mff.get(FILE_RESOURCE + i + ".Path")));
				resource.setExtension(mff.get(FILE_RESOURCE + i + ".Extension"));
				resource.setType(mff.get(FILE_RESOURCE + i + ".Type"));
				resources.add(resource);
			}
			fileResources = resources;
		}
	}

	/**
	 * Writes the settings that are set into the profile file.
	 */
	public void writeTo(MffProfile mff) {
		if (fileResources != null) {
			// Old entries go first: writing 3 resources over 5 would otherwise leave entries 4 and
			// 5 behind.
			mff.removeAll(FILE_RESOURCE);
			mff.set(FILE_RESOURCE + "count", Integer.toString(fileResources.size()));
			// Counts from 1 to match readFrom.
			int i = 0;
			for (FileResource resource : fileResources) {
				i++;
				mff.set(FILE_RESOURCE + i + ".Path", resource.getPath().toString());
				mff.set(FILE_RESOURCE + i + ".Extension", resource.getExtension());
				mff.set(FILE_RESOURCE + i + ".Type", resource.getType());
			}
		}
	}

	/**
	 * Sets each unset setting to the value the other profile of the same kind has.
	 */
	public void fillFrom(UniProfile other) {
		if (fileResources == null) {
			fileResources = other.fileResources;
		}
	}

	protected static <E extends Enum<E>> E readEnum(MffProfile mff, String key, Class<E> type) {
		String value = mff.get(key);
		// Needs the exact constant name, as writeValue writes it.
		return value == null ? null : Enum.valueOf(type, value);
	}

	protected static void writeValue(MffProfile mff, String key, Object value) {
		if (value != null) {
			// Enums go out by name() so readEnum reads them back; null writes nothing and the file
			// keeps its value.
			mff.set(key, value instanceof Enum<?> e ? e.name() : value.toString());
		}
	}

	/**
	 * @return the trays listed under the prefix, null if the file lists none
	 */
	protected static List<AfpTraySettings> readTrays(MffProfile mff, String prefix) {
		// A count of 0 gives an empty list, not null, so it still counts as set.
		if (mff.get(prefix + "count") == null) {
			return null;
		}
		List<AfpTraySettings> trays = new ArrayList<>();
		for (int i = 1; i <= Integer.parseInt(mff.get(prefix + "count")); i++) {
			AfpTraySettings tray = new AfpTraySettings();
			// DeviceId is required and must be a number; Name, Format and Orientation may be
			// missing and read as null.
			tray.setDeviceId(Integer.parseInt(mff.get(prefix + i + ".DeviceId")));
			tray.setName(mff.get(prefix + i + ".Name"));
			tray.setFormat(readEnum(mff, prefix + i + ".Format", PaperFormats.class));
			tray.setOrientation(readEnum(mff, prefix + i + ".Orientation", Orientations.class));
			trays.add(tray);
		}
		return trays;
	}

	protected static void writeTrays(MffProfile mff, String prefix, List<AfpTraySettings> trays) {
		if (trays != null) {
			// Same reason as in writeTo: a shorter list must not leave old numbered entries
			// behind.
			mff.removeAll(prefix);
			mff.set(prefix + "count", Integer.toString(trays.size()));
			int i = 0;
			for (AfpTraySettings tray : trays) {
				i++;
				mff.set(prefix + i + ".DeviceId", Integer.toString(tray.getDeviceId()));
				writeValue(mff, prefix + i + ".Name", tray.getName());
				writeValue(mff, prefix + i + ".Format", tray.getFormat());
				writeValue(mff, prefix + i + ".Orientation", tray.getOrientation());
			}
		}
	}
}
