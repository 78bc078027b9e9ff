package de.obvitix.lookup2.formats.afp;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class AfpModcaFormat implements L2Format {

	public static AfpModcaFormat INSTANCE = new AfpModcaFormat();

	@Override
	public String getName() {
		return "AFP MO:DCA";
	}

	/**
	 * The name equals FeatureFormats.AFP. The moca* and tagging* types are the literal types that
	 * embedded MO:DCA metadata objects are routed by (AFPParserFactory.createParser).
	 */
	public String[] getMediaTypes() {
		// These literal strings must match the case labels in AFPParserFactory.createParser
		// exactly, asterisk included; a type matching no label, such as the two plain ones, gets
		// the generic MO:DCA parser.
		return new String[] {"application/vnd.afpc.modca", "application/vnd.ibm.modcap", "application/vnd.afpc.moca*", "application/vnd.afpc.tagging*"};
	}

	public String getDefaultGlob() {
		return "**/{*.afp,*.list3820,*.listafp,*.modca}";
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
