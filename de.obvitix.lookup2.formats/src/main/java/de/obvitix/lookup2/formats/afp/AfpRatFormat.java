/*
 * Declares the AFP resource access table file type as an injectable singleton component. It
 * supplies the display name, the media type and the default file pattern, and it bases equality,
 * hashing and ordering on the name alone.
 */
package de.obvitix.lookup2.formats.afp;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class AfpRatFormat implements L2Format {

	/**
	 * Shared instance for callers that do not use injection; it equals any L2Format that has the
	 * same name.
	 */
	public static AfpRatFormat INSTANCE = new AfpRatFormat();

	@Override
	public String getName() {
		return "AFP Resource Access Table";
	}

	public String[] getMediaTypes() {
		return new String[] {"application/vnd.afpc.rat*"};
	}

	public String getDefaultGlob() {
		// Matches files ending in .rat at any directory depth.
		return "**/{*.rat}";
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// Any L2Format with an equal name counts as equal, even one of another class.
		if(obj instanceof L2Format)
			return getName().equals(((L2Format)obj).getName());

		return false;
	}

	@Override
	public int compareTo(L2Format o) {
		return getName().compareTo(o.getName());
	}

}
