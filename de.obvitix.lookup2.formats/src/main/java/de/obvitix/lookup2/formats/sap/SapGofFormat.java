/*
 * Describes the SAP GOF format as an L2Format with a constant name, a vendor media type and a .gof
 * glob, identified and ordered by name alone.
 */
package de.obvitix.lookup2.formats.sap;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class SapGofFormat implements L2Format {
	
	public static SapGofFormat INSTANCE = new SapGofFormat();

	@Override
	public String getName() {
		// The space is part of the identity: equals and compareTo match this string exactly.
		return "SAP GOF";
	}

	public String[] getMediaTypes() {
		return new String[] {"application/vnd.sap.gof"};
	}

	public String getDefaultGlob() {
		return "**/{*.gof}";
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
