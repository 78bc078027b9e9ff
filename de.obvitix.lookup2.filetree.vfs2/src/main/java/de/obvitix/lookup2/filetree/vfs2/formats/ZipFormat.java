/*
 * Describes ZIP archives as a shared singleton: display name, media type, a glob for *.zip files
 * and the scheme "zip".
 */
package de.obvitix.lookup2.filetree.vfs2.formats;

import de.obvitix.lookup2.plugins.api.L2Format;

public class ZipFormat implements L2ArchiveFormat {

	public static ZipFormat INSTANCE = new ZipFormat();

	@Override
	public String getName() {
		return "ZIP Archive";
	}

	@Override
	public String[] getMediaTypes() {
		return new String[] { "application/zip" };
	}

	@Override
	public String getDefaultGlob() {
		return "**/{*.zip}";
	}

	@Override
	public String getScheme() {
		return "zip";
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof L2Format ? getName().equals(((L2Format) obj).getName()) : false;
	}

	/**
	 * Formats sort by the natural String order of their display names.
	 */
	@Override
	public int compareTo(L2Format o) {
		return getName().compareTo(o.getName());
	}

}
