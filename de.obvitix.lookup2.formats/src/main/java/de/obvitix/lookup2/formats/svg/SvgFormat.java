/*
 * Describes SVG as an L2Format whose name, media type and glob are constants, and whose equals,
 * hashCode and compareTo all use that name.
 */
package de.obvitix.lookup2.formats.svg;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class SvgFormat implements L2Format {
	
	public static SvgFormat INSTANCE = new SvgFormat();

	@Override
	public String getName() {
		return "SVG";
	}

	public String[] getMediaTypes() {
		return new String[] {"image/svg+xml"};
	}

	public String getDefaultGlob() {
		// Two alternatives in braces, so both .svg and .svgz file names match, in nested
		// directories too.
		return "**/{*.svg,*.svgz}";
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
