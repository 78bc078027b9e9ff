/*
 * Describes TIFF as an L2Format with two media types and a glob for .tif, .tiff and .tfx,
 * comparing, hashing and equating by name only.
 */
package de.obvitix.lookup2.formats.tiff;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class TiffFormat implements L2Format {
	
	public static TiffFormat INSTANCE = new TiffFormat();

	@Override
	public String getName() {
		return "TIFF";
	}

	public String[] getMediaTypes() {
		return new String[] {"image/tiff", "image/tiff-fx"};
	}

	public String getDefaultGlob() {
		return "**/{*.tif,*.tiff,*.tfx}";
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
		// Returns zero exactly when equals would be true, since both compare the same name string.
		return getName().compareTo(o.getName());
	}
	
}
