/*
 * Allows the HTML viewer to be created only for a trial license or one that includes the HTML_VIEW
 * feature. getFormat ties this config to the HtmlFormat singleton.
 */
package de.obvitix.lookup2.viewers.html;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.formats.html.HtmlFormat;
import de.obvitix.lookup2.plugins.api.L2Format;
import de.obvitix.lookup2.viewers.api.L2ViewerConfig;

import jakarta.inject.Inject;

import java.util.Set;

import org.eclipse.e4.core.di.annotations.Optional;

public class HtmlViewConfig implements L2ViewerConfig {

	@Optional
	@Inject
	License license;
	
	@Override
	public L2Format getFormat() {
		return HtmlFormat.INSTANCE;
	}

	@Override
	public boolean creatable() {
		Set<Features> licensedFeatures = license.getFeatures();
		// A trial passes whatever the feature set holds.
		if(license.isTrial() || licensedFeatures.contains(Features.HTML_VIEW)) {
			return true;
		}
		else {
			return false;
		}
	}
}
