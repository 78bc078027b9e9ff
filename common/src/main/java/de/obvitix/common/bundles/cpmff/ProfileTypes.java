package de.obvitix.common.bundles.cpmff;

import de.obvitix.common.bundles.cpmff.universal.AfpProfile;
import de.obvitix.common.bundles.cpmff.universal.CpResMgrProfile;
import de.obvitix.common.bundles.cpmff.universal.FdpProfile;
import de.obvitix.common.bundles.cpmff.universal.MmdProfile;
import de.obvitix.common.bundles.cpmff.universal.UniProfile;

import java.util.function.Supplier;

/**
 * The profiles of the document view, each with its file and its universal form.
 */
public enum ProfileTypes {
	/**
	 * The constant order is the order in which extractMff, loadMff and createUniversal visit the
	 * profiles, and the iteration order of their EnumMaps.
	 */
	AFP("afp.mff", AfpProfile::new),
	FDP("fdp.mff", FdpProfile::new),
	MMD("mmd.mff", MmdProfile::new),
	CPRESMGR("cpresmgr.mff", CpResMgrProfile::new);

	private final String fileName;
	private final Supplier<UniProfile> uniProfileFactory;

	ProfileTypes(String fileName, Supplier<UniProfile> uniProfileFactory) {
		this.fileName = fileName;
		this.uniProfileFactory = uniProfileFactory;
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * @return a new universal profile of this kind with no setting set
	 */
	public UniProfile newUniProfile() {
		// Each call returns a new instance, so profiles are never shared between callers.
		return uniProfileFactory.get();
	}
}
