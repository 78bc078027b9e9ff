/*
 * Mutable holder pairing a file path with its format and a writable flag.
 */
package de.obvitix.lookup2.plugins.api;

import java.nio.file.Path;

public interface L2FileData {
	public Path getFile();
	public void setFile(Path file);
	
	public L2Format getFormat();
	public void setFormat(L2Format format);
	
	public boolean isWritable();
	public void setWritable(boolean writable);
}
