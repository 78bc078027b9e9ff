/*
 * Describes XML as an L2Format with media type text/xml and a glob covering .xml, .xsd and .pro,
 * identified, hashed and sorted by name.
 */
package de.obvitix.lookup2.formats.xml;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class XmlFormat implements L2Format {
	
	public static XmlFormat INSTANCE = new XmlFormat();

	@Override
	public String getName() {
		// Changing this string changes equality, hash and sort position together, since all three
		// read it.
		return "XML";
	}

	public String[] getMediaTypes() {
		return new String[] {"text/xml"};
	}

	public String getDefaultGlob() {
		return "**/{*.xml,*.xsd,*.pro}";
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
