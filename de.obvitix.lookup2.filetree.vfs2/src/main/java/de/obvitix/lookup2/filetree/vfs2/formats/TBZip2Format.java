/*
 * Describes bzipped tarballs as a shared singleton: display name, a glob for *.tbz2 files and the
 * scheme "tbz2".
 */
package de.obvitix.lookup2.filetree.vfs2.formats;

import de.obvitix.lookup2.plugins.api.L2Format;

public class TBZip2Format implements L2ArchiveFormat {

	public static TBZip2Format INSTANCE = new TBZip2Format();

	@Override
	public String getName() {
		return "Tarball (bzipped)";
	}

	/**
	 * The same media type is returned by the tar and gzipped-tar formats, so only the name tells
	 * them apart.
	 */
	@Override
	public String[] getMediaTypes() {
		return new String[] { "application/x-tar" };
	}

	@Override
	public String getDefaultGlob() {
		return "**/{*.tbz2}";
	}

	@Override
	public String getScheme() {
		return "tbz2";
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof L2Format ? getName().equals(((L2Format) obj).getName()) : false;
	}

	@Override
	public int compareTo(L2Format o) {
		return getName().compareTo(o.getName());
	}

}
