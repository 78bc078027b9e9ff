/*
 * Declares the AFP IOCA image file type as an injectable singleton component. It supplies the
 * display name, the media type and the default file pattern, and it bases equality, hashing and
 * ordering on the name alone.
 */
package de.obvitix.lookup2.formats.afp;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class AfpImageFormat implements L2Format {

	/**
	 * Shared instance for callers that do not use injection; it equals any other L2Format that has
	 * the same name.
	 */
	public static AfpImageFormat INSTANCE = new AfpImageFormat();

	@Override
	public String getName() {
		return "AFP IOCA Image";
	}

	/**
	 * The ioca* type is the literal type that AFPParserFactory.createParser routes to the IOCA parser.
	 */
	public String[] getMediaTypes() {
		return new String[] {"application/vnd.afpc.ioca*"};
	}

	public String getDefaultGlob() {
		// The braces list alternatives, so both .ioca and .ica files match at any directory depth.
		return "**/{*.ioca,*.ica}";
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// Any L2Format with an equal name counts as equal, even one of another class, so renaming
		// changes identity.
		if(obj instanceof L2Format)
			return getName().equals(((L2Format)obj).getName());

		return false;
	}

	@Override
	public int compareTo(L2Format o) {
		return getName().compareTo(o.getName());
	}

}
