/*
 * Checks LibraryEntry against a standalone Eclipse preference node and a LinkedHashSet. A relative
 * path that is persisted and loaded back comes out absolute yet still equals the original entry. A
 * relative path and an absolute path to the same folder count as one set member.
 */
package de.obvitix.lookup2.plugins.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.core.internal.preferences.EclipsePreferences;
import org.junit.jupiter.api.Test;
import org.osgi.service.prefs.Preferences;

/**
 * The resource library keeps its folders as LibraryEntry objects in preference nodes and finds
 * duplicates through LibraryEntry equality (ResLibManager, ResourceLibraryPrefPage).
 */
class LibraryEntryTest {

	@Test
	void entryStoredInANodeLoadsBackAsTheSameFolder() {
		// An EclipsePreferences root made directly, outside any preference service, is enough to
		// hold the keys for this round trip.
		Preferences node = new EclipsePreferences().node("Entries").node("0");
		LibraryEntry stored = new LibraryEntry();
		stored.setPath(Path.of("fonts"));
		stored.persistPreferences(node);

		LibraryEntry loaded = new LibraryEntry();
		loaded.loadPreferences(node);

		assertEquals(Path.of("fonts").toAbsolutePath(), loaded.getPath());
		assertEquals(stored, loaded);
	}

	@Test
	void duplicateFoldersAreFoundThroughTheirAbsolutePath() {
		Set<LibraryEntry> library = new LinkedHashSet<>();
		LibraryEntry relative = new LibraryEntry();
		relative.setPath(Path.of("overlays"));
		LibraryEntry absolute = new LibraryEntry();
		absolute.setPath(Path.of("overlays").toAbsolutePath());
		LibraryEntry other = new LibraryEntry();
		other.setPath(Path.of("segments"));

		library.add(relative);
		library.add(absolute);
		library.add(other);

		// relative and absolute resolve to the same folder, so three additions leave two members.
		assertEquals(2, library.size());
		assertNotEquals(relative, other);
	}
}
