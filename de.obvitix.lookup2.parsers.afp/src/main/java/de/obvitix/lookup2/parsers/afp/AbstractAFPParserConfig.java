/*
 * Base for the AFP parser configurations: it keeps the format passed to the constructor for
 * getFormat, and lets creatable decide from the optionally injected license whether the parser may
 * be created.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Inject;

import java.util.Set;

import org.eclipse.e4.core.di.annotations.Optional;

public abstract class AbstractAFPParserConfig implements L2ParserConfig {
	
	@Optional
	@Inject
	License license;
	
	private final L2Format format;
	
	public AbstractAFPParserConfig(L2Format format) {
		this.format = format;
	}
	
	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.api.L2ParserConfig#getFormat()
	 */
	@Override
	public L2Format getFormat() {
		return this.format;
	}

	@Override
	public boolean creatable() {
		Set<Features> licensedFeatures = this.license.getFeatures();
		// Creation is refused only for a non-trial license granting neither AFP_EDIT nor
		// AFP_PARSE; a trial license, or either feature alone, makes it return true.
		if (!this.license.isTrial() && !licensedFeatures.contains(Features.AFP_EDIT) && !licensedFeatures.contains(Features.AFP_PARSE)) {
			return false;
		} else {
			return true;
		}
	}
	
}
