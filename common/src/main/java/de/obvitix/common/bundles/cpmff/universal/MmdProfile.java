/*
 * Keeps the AFP input trays on top of UniProfile's file resources, reading and writing them under
 * the AfpInputTray. prefix and taking them from another MmdProfile in fillFrom while unset (null).
 */
package de.obvitix.common.bundles.cpmff.universal;

import de.obvitix.common.bundles.cpmff.attributes.FileResourceAttributes;
import de.obvitix.common.bundles.cpmff.attributes.objects.AfpTraySettings;
import de.obvitix.common.bundles.cpmff.mff.MffProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile for mixed (line and MO:DCA) AFP input: resource folders and the printer's input trays.
 */
public class MmdProfile extends UniProfile implements FileResourceAttributes {

	private static final String INPUT_TRAY = "AfpInputTray.";

	private List<AfpTraySettings> afpInputTraySettings;

	public void setAfpInputTraySettings(List<AfpTraySettings> afpInputTraySettings) {
		this.afpInputTraySettings = afpInputTraySettings == null ? null : new ArrayList<>(afpInputTraySettings);
	}

	@Override
	public void readFrom(MffProfile mff) {
		super.readFrom(mff);
		afpInputTraySettings = readTrays(mff, INPUT_TRAY);
	}

	@Override
	public void writeTo(MffProfile mff) {
		super.writeTo(mff);
		// Null trays write nothing, so the file's tray keys stay as they are.
		writeTrays(mff, INPUT_TRAY, afpInputTraySettings);
	}

	@Override
	public void fillFrom(UniProfile other) {
		super.fillFrom(other);
		if (afpInputTraySettings == null) {
			// The cast throws ClassCastException when other is no MmdProfile; the list is taken as
			// is, not copied.
			afpInputTraySettings = ((MmdProfile) other).afpInputTraySettings;
		}
	}
}
