/*
 * Describes Targa as an L2Format offering two media types and a glob of four extensions; the name
 * alone decides equality, hashing and sort order.
 */
package de.obvitix.lookup2.formats.targa;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class TargaFormat implements L2Format {
	
	public static TargaFormat INSTANCE = new TargaFormat();

	@Override
	public String getName() {
		return "Targa";
	}

	public String[] getMediaTypes() {
		// Returns a fresh array on each call, so a caller that alters it changes nothing here.
		return new String[] {"image/x-targa", "image/x-tga"};
	}

	public String getDefaultGlob() {
		return "**/{*.tga,*.icb,*.vda,*.vst}";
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
