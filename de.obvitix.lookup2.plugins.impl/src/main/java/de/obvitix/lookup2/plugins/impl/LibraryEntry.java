/*
 * Holds one library folder's path, extension and type, and reads and writes them as string keys of
 * an OSGi preference node. Entries are compared by absolute path only, so extension and type play
 * no part in equality or hashing.
 */
package de.obvitix.lookup2.plugins.impl;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;

import org.osgi.service.prefs.Preferences;

/**
 * One folder of the resource library: its path and, optionally, the file extension and resource
 * type it holds. Two entries are equal when their absolute paths are.
 */
public class LibraryEntry {

	private static final String PATH_KEY = "path"; //$NON-NLS-1$
	private static final String EXTENSION_KEY = "extension"; //$NON-NLS-1$
	private static final String TYPE_KEY = "type"; //$NON-NLS-1$

	private Path path;
	private String extension;
	private String type;

	public Path getPath() {
		return path;
	}

	public void setPath(Path path) {
		this.path = path;
	}

	public String getExtension() {
		return extension;
	}

	public String getType() {
		return type;
	}

	public void loadPreferences(Preferences node) {
		String pathString = node.get(PATH_KEY, null);
		// A missing path key leaves the path null. A path written by persistPreferences comes back
		// absolute.
		path = pathString == null ? null : Paths.get(pathString);
		extension = node.get(EXTENSION_KEY, null);
		type = node.get(TYPE_KEY, null);
	}

	public void persistPreferences(Preferences node) {
		// Null fields are skipped, so their keys keep whatever the node already held.
		if (path != null) {
			node.put(PATH_KEY, path.toAbsolutePath().toString());
		}
		if (extension != null) {
			node.put(EXTENSION_KEY, extension);
		}
		if (type != null) {
			node.put(TYPE_KEY, type);
		}
	}

	@Override
	public int hashCode() {
		// Both hashing and equality resolve against the working directory, so a relative "fonts"
		// and its absolute form fall into the same bucket and compare equal.
		return Objects.hashCode(path == null ? null : path.toAbsolutePath());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof LibraryEntry other)) {
			return false;
		}
		return Objects.equals(path == null ? null : path.toAbsolutePath(),
				other.path == null ? null : other.path.toAbsolutePath());
	}
}
