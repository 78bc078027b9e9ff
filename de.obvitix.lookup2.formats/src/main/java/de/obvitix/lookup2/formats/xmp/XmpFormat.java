/*
 * Describes XMP as an L2Format: the name "XMP", media type application/rdf+xml and a .xmp glob,
 * with name-based equals, hashCode and compareTo.
 */
package de.obvitix.lookup2.formats.xmp;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class XmpFormat implements L2Format {
	
	/**
	 * Created eagerly when the class loads; the component framework may still create its own
	 * instance, which equals this one by name.
	 */
	public static XmpFormat INSTANCE = new XmpFormat();

	@Override
	public String getName() {
		return "XMP";
	}

	public String[] getMediaTypes() {
		return new String[] {"application/rdf+xml"};
	}

	public String getDefaultGlob() {
		return "**/{*.xmp}";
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
