/*
 * Declares the AFP mixed and line-mode data file type as an injectable singleton component. It
 * supplies the display name, two media types and the default file pattern, and it bases equality,
 * hashing and ordering on the name alone.
 */
package de.obvitix.lookup2.formats.afp;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class AfpMixedFormat implements L2Format {

	/**
	 * Shared instance for callers that do not use injection; it equals any other L2Format that has
	 * the same name.
	 */
	public static AfpMixedFormat INSTANCE = new AfpMixedFormat();

	@Override
	public String getName() {
		return "AFP Mixed/LineMode";
	}

	/**
	 * The name equals FeatureFormats.MMD.
	 */
	public String[] getMediaTypes() {
		return new String[] {"application/vnd.afpc.afplinedata", "application/vnd.ibm.afplinedata"};
	}

	public String getDefaultGlob() {
		// The braces list alternatives, so both .mmd and .lin files match at any directory depth.
		return "**/{*.mmd,*.lin}";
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
