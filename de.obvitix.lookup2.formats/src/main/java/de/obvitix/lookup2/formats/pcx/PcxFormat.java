/*
 * Describes the PCX image format as an L2Format value: its display name, media type and default
 * file glob, with identity, hashing and ordering all keyed on the name.
 */
package de.obvitix.lookup2.formats.pcx;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class PcxFormat implements L2Format {
	
	/**
	 * Shared instance for direct use; because equality goes by name, it equals any copy the
	 * component framework creates.
	 */
	public static PcxFormat INSTANCE = new PcxFormat();

	@Override
	public String getName() {
		return "PCX";
	}

	public String[] getMediaTypes() {
		return new String[] {"image/vnd.zbrush.pcx"};
	}

	public String getDefaultGlob() {
		return "**/{*.pcx}";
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
