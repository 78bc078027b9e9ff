/*
 * Describes PostScript as an L2Format with one media type and a glob covering three extensions;
 * equality, hashing and ordering compare the name only.
 */
package de.obvitix.lookup2.formats.postscript;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class PostScriptFormat implements L2Format {
	
	public static PostScriptFormat INSTANCE = new PostScriptFormat();

	@Override
	public String getName() {
		return "PostScript";
	}

	public String[] getMediaTypes() {
		return new String[] {"application/postscript"};
	}

	public String getDefaultGlob() {
		// Braces list alternatives, so this matches a .ps, .eps or .pos file below the root, with
		// "**" crossing directory levels.
		return "**/{*.ps,*.eps,*.pos}";
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if(obj instanceof L2Format)
			return getName().equals(((L2Format)obj).getName());

		return false;
	}

	@Override
	public int compareTo(L2Format o) {
		return getName().compareTo(o.getName());
	}
	
}
