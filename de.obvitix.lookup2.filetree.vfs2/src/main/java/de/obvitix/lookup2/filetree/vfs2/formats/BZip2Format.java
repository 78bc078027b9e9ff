/*
 * Describes bzip2 archives as a shared singleton: display name, media type, a glob for *.bz2 files
 * and the scheme "bz2".
 */
package de.obvitix.lookup2.filetree.vfs2.formats;

import de.obvitix.lookup2.plugins.api.L2Format;

public class BZip2Format implements L2ArchiveFormat {

	public static BZip2Format INSTANCE = new BZip2Format();

	@Override
	public String getName() {
		return "BZip2 Archive";
	}

	@Override
	public String[] getMediaTypes() {
		return new String[] { "application/x-bzip" };
	}

	@Override
	public String getDefaultGlob() {
		return "**/{*.bz2}";
	}

	@Override
	public String getScheme() {
		return "bz2";
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}

	/**
	 * Equality, hash code and ordering all use the display name alone, so any L2Format with the
	 * same name counts as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof L2Format ? getName().equals(((L2Format) obj).getName()) : false;
	}

	@Override
	public int compareTo(L2Format o) {
		return getName().compareTo(o.getName());
	}

}
