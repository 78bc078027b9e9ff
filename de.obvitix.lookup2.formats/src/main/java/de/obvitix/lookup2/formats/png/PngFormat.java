/*
 * Describes PNG as an L2Format, returning a constant name, media type and glob; the name alone
 * drives equality, hashing and sorting.
 */
package de.obvitix.lookup2.formats.png;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class PngFormat implements L2Format {
	
	public static PngFormat INSTANCE = new PngFormat();

	@Override
	public String getName() {
		return "PNG";
	}

	public String[] getMediaTypes() {
		return new String[] {"image/png"};
	}

	public String getDefaultGlob() {
		return "**/{*.png}";
	}

	@Override
	public int hashCode() {
		// Hashing the name keeps hashCode consistent with equals, so equal formats land in the
		// same hash bucket.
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
