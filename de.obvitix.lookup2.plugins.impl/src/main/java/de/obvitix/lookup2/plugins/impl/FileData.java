package de.obvitix.lookup2.plugins.impl;

import de.obvitix.lookup2.plugins.api.L2FileData;
import de.obvitix.lookup2.plugins.api.L2Format;

import java.nio.file.Path;

/**
 * A file to open or save: its path, whether it may be written, and the format chosen for it
 * (null lets the file mappings decide).
 */
public class FileData implements L2FileData {

	/**
	 * All three fields can change after construction through the setters.
	 */
	private Path file;
	private boolean writable;
	private L2Format format;

	public FileData(Path file, boolean writable) {
		this(file, writable, null);
	}

	public FileData(Path file, boolean writable, L2Format format) {
		this.file = file;
		this.writable = writable;
		this.format = format;
	}

	@Override
	public Path getFile() {
		return file;
	}

	@Override
	public void setFile(Path file) {
		this.file = file;
	}

	@Override
	public L2Format getFormat() {
		return format;
	}

	@Override
	public void setFormat(L2Format format) {
		this.format = format;
	}

	@Override
	public boolean isWritable() {
		return writable;
	}

	@Override
	public void setWritable(boolean writable) {
		this.writable = writable;
	}

	/**
	 * Shown in the window title after "Lookup2 - ".
	 */
	@Override
	public String toString() {
		// String.valueOf gives "null" rather than throwing when no file is set.
		return String.valueOf(file);
	}
}
