/*
 * Declares the AFP form definition file type as an injectable singleton component. It supplies the
 * display name, the media type and the default file pattern, and it bases equality, hashing and
 * ordering on the name alone.
 */
package de.obvitix.lookup2.formats.afp;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class AfpFormDefFormat implements L2Format {

	/**
	 * Shared instance for callers that do not use injection; it equals any other L2Format that has
	 * the same name.
	 */
	public static AfpFormDefFormat INSTANCE = new AfpFormDefFormat();

	@Override
	public String getName() {
		return "AFP Form Definition";
	}

	public String[] getMediaTypes() {
		return new String[] {"application/vnd.afpc.modca-formdef"};
	}

	public String getDefaultGlob() {
		// The braces list alternatives, so both .fdef and .fde files match at any directory depth.
		return "**/{*.fdef,*.fde}";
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
