/*
 * Describes the SAP ALF format as an L2Format: a constant name, one vendor media type, a glob for
 * .alf files, and name-based equals, hashCode and compareTo.
 */
package de.obvitix.lookup2.formats.sap;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class SapAlfFormat implements L2Format {
	
	public static SapAlfFormat INSTANCE = new SapAlfFormat();

	@Override
	public String getName() {
		return "SAP ALF";
	}

	public String[] getMediaTypes() {
		return new String[] {"application/vnd.sap.alf"};
	}

	public String getDefaultGlob() {
		return "**/{*.alf}";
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
		// Plain String ordering on names, so "SAP ALF" sorts before "SAP GOF" because 'A' precedes
		// 'G'.
		return getName().compareTo(o.getName());
	}
	
}
