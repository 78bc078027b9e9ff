/*
 * Lists each supported archive kind with its singleton format object.
 */
package de.obvitix.lookup2.filetree.vfs2.formats;

public enum ArchiveFormats {

	BZ2(BZip2Format.INSTANCE),

	GZ(GZipFormat.INSTANCE),

	TAR(TarFormat.INSTANCE),

	TGZ(TGZipFormat.INSTANCE),

	TBZ2(TBZip2Format.INSTANCE),

	ZIP(ZipFormat.INSTANCE);

	private L2ArchiveFormat format;

	ArchiveFormats(L2ArchiveFormat format) {
		this.format = format;
	}

	public L2ArchiveFormat getFormat() {
		return format;
	}

	/**
	 * An instance method that returns the first constant whose format is an instance of the given
	 * class, or null if none is.
	 */
	public ArchiveFormats valueOf(Class<L2ArchiveFormat> format) {
		for (ArchiveFormats fmt : values()) {
			if (format.isInstance(fmt.format)) {
				return fmt;
			}
		}
		return null;
	}

}
