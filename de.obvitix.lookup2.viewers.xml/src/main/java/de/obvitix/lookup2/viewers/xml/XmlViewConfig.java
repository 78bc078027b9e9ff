/*
 * Ties the XML viewer to the XML format and lets the injected license decide whether a viewer may
 * be created.
 */
package de.obvitix.lookup2.viewers.xml;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.formats.xml.XmlFormat;
import de.obvitix.lookup2.plugins.api.L2Format;
import de.obvitix.lookup2.viewers.api.L2ViewerConfig;

import jakarta.inject.Inject;

import java.util.Set;

import org.eclipse.e4.core.di.annotations.Optional;

public class XmlViewConfig implements L2ViewerConfig {
	@Optional @Inject License license;

	@Override
	public L2Format getFormat() {
		return XmlFormat.INSTANCE;
	}
	@Override
	public boolean creatable() {
		Set<Features> licensedFeatures = license.getFeatures();
		// Only a non-trial license that lists none of the XML edit or view features checked here
		// refuses creation.
		if (    !license.isTrial() && 
				!licensedFeatures.contains(Features.XML_EDIT) &&
				!licensedFeatures.contains(Features.XML_VIEW) &&
				!licensedFeatures.contains(Features.XML_VIEW_DESKTOP) &&
				!licensedFeatures.contains(Features.XML_VIEW_DESKTOP)
		) {return false;}
		return true;
	}
}
