/*
 * Configuration for the mixed format that reports both objects and structure. Its checkSuitability
 * rejects every stream, and creatable returns true only for a trial license or one whose features
 * include MMD_PARSE.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.formats.afp.AfpMixedFormat;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;

import jakarta.inject.Inject;

import java.util.Set;

import org.eclipse.e4.core.di.annotations.Optional;

public class AFPParserMixedConfig extends AbstractAFPParserConfig {

	@Inject @Optional
	License license;

	public AFPParserMixedConfig() {
		super(AfpMixedFormat.INSTANCE);
	}

	@Override
	public boolean hasObjects() {
		return true;
	}

	@Override
	public boolean hasStructure() {
		return true;
	}

	@Override
	public boolean checkSuitability(L2DataStream dataStream, long position) {
		return false;
	}

	@Override
	public boolean creatable() {
		Set<Features> licensedFeatures = license.getFeatures();
		if (license.isTrial() || licensedFeatures.contains(Features.MMD_PARSE))
			return true;
		else
			return false;
	}
}
