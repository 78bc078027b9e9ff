/*
 * Describes the PDF format as an L2Format: a fixed name, one media type and a default glob, with
 * equals, hashCode and compareTo all delegating to the name.
 */
package de.obvitix.lookup2.formats.pdf;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class PdfFormat implements L2Format {
	
	public static PdfFormat INSTANCE = new PdfFormat();

	@Override
	public String getName() {
		return "PDF";
	}

	public String[] getMediaTypes() {
		return new String[] {"application/pdf"};
	}

	public String getDefaultGlob() {
		return "**/{*.pdf}";
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// Any L2Format named "PDF" counts as equal, even one of another class; null fails
		// instanceof and yields false.
		if(obj instanceof L2Format)
			return getName().equals(((L2Format)obj).getName());

		return false;
	}

	@Override
	public int compareTo(L2Format o) {
		return getName().compareTo(o.getName());
	}
	
}
