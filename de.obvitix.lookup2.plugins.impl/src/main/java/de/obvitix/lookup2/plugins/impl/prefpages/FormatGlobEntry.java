package de.obvitix.lookup2.plugins.impl.prefpages;

import de.obvitix.lookup2.plugins.api.L2Format;

/**
 * @brief Blueprint for one entry in our table
 *
 * Each entry holds a format and its glob.
 */
class FormatGlobEntry {

	L2Format format;
	String glob;

	FormatGlobEntry(L2Format format, String glob) {
		this.format = format;
		this.glob = glob;
	}

	/**
	 * The hash uses the format object, while equals compares only format names. Two entries that
	 * are equal under equals can therefore have different hashes if their formats differ but share
	 * a name.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.format == null) ? 0 : this.format.hashCode());
		result = prime * result + ((this.glob == null) ? 0 : this.glob.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		FormatGlobEntry other = (FormatGlobEntry) obj;
		// Names are compared without null checks on format itself, so an entry with a null format
		// throws here.
		if (this.format.getName() == null) {
			if (other.format.getName() != null) {
				return false;
			}
		} else if (!this.format.getName().equals(other.format.getName())) {
			return false;
		}
		if (this.glob == null) {
			if (other.glob != null) {
				return false;
			}
		} else if (!this.glob.equals(other.glob)) {
			return false;
		}
		return true;
	}

}
