/*
 * Describes XSL-FO as an L2Format with media type text/xsl-fo and a glob for .fo and .xfo files,
 * equal to and ordered against others by name.
 */
package de.obvitix.lookup2.formats.xslfo;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class XslFoFormat implements L2Format {
	
	public static XslFoFormat INSTANCE = new XslFoFormat();

	@Override
	public String getName() {
		// The colon is part of the name, so comparisons by name must match "XSL:FO" exactly.
		return "XSL:FO";
	}

	public String[] getMediaTypes() {
		return new String[] {"text/xsl-fo"};
	}

	public String getDefaultGlob() {
		return "**/{*.fo,*.xfo}";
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
