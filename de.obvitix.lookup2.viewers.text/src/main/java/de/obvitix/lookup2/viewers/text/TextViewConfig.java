/*
 * Reports the text format as its viewer's format and uses the license to decide whether a text
 * viewer may be created.
 */
package de.obvitix.lookup2.viewers.text;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.formats.text.TextFormat;
import de.obvitix.lookup2.plugins.api.L2Format;
import de.obvitix.lookup2.viewers.api.L2ViewerConfig;

import jakarta.inject.Inject;

import java.util.Set;

import org.eclipse.e4.core.di.annotations.Optional;

public class TextViewConfig implements L2ViewerConfig {
	@Optional @Inject License license;

	@Override public L2Format getFormat()  {
		return TextFormat.INSTANCE;
		}

	@Override public boolean creatable() {
		boolean creatable;
		final Set<Features> licensedFeatures = license.getFeatures();
		// A trial license, or either text feature, allows creation. For example, a non-trial
		// license with only TEXT_VIEW gives true, and one with neither feature gives false.
		if (license.isTrial() || licensedFeatures.contains(Features.TEXT_EDIT) || licensedFeatures.contains(Features.TEXT_VIEW))  creatable = true;
		else  creatable = false;
		return creatable;
		}
	}
