/*
 * Describes plain text as an L2Format: the name "Text", media type text/plain and a glob over nine
 * extensions, with identity and ordering taken from the name.
 */
package de.obvitix.lookup2.formats.text;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class TextFormat implements L2Format {
	
	public static TextFormat INSTANCE = new TextFormat();

	@Override
	public String getName() {
		return "Text";
	}

	public String[] getMediaTypes() {
		return new String[] {"text/plain"};
	}

	public String getDefaultGlob() {
		// Matches files in nested directories whose names end in one of these nine extensions, for
		// example logs/app.log or conf/x.ini.
		return "**/{*.txt,*.prefs,*.properties,*.ini,*.log,*.bat,*.cmd,*.sh,*.csv}";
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
