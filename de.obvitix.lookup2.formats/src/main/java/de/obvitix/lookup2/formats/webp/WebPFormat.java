/*
 * Describes WebP as an L2Format: a constant name, the image/webp media type and a .webp glob, with
 * equals, hashCode and compareTo delegating to the name.
 */
package de.obvitix.lookup2.formats.webp;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class WebPFormat implements L2Format {
	
	public static WebPFormat INSTANCE = new WebPFormat();

	@Override
	public String getName() {
		return "WebP";
	}

	public String[] getMediaTypes() {
		return new String[] {"image/webp"};
	}

	public String getDefaultGlob() {
		return "**/{*.webp}";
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
