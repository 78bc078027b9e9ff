/*
 * Mutable table row pairing a format with its glob text, meaning the comma-separated patterns
 * without their surrounding braces; the preference page and its row buttons change glob in place.
 */
package de.obvitix.lookup2.filetree.vfs2.prefpages;

import de.obvitix.lookup2.plugins.api.L2Format;

class FormatGlobEntry {
	L2Format format;

	String glob;

	FormatGlobEntry(L2Format format, String glob) {
		this.format = format;
		this.glob = glob;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((format == null) ? 0 : format.hashCode());
		result = prime * result + ((glob == null) ? 0 : glob.hashCode());
		return result;
	}

	/**
	 * Rows count as equal when their formats report the same getName() and their glob strings
	 * match, with two null values treated as matching.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		FormatGlobEntry other = (FormatGlobEntry) obj;
		if (format.getName() == null) {
			if (other.format.getName() != null) {
				return false;
			}
		} else if (!format.getName().equals(other.format.getName())) {
			return false;
		}
		if (glob == null) {
			if (other.glob != null) {
				return false;
			}
		} else if (!glob.equals(other.glob)) {
			return false;
		}
		return true;
	}
}
