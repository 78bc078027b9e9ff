/*
 * Maps the form definition processor's settings between this object and a profile file. readFrom
 * and writeTo first let UniProfile handle the file resources, then the input interpretation mode,
 * page size calculation, printer type and AFP input trays. A null field is unset: writeTo leaves
 * the file's keys for it alone, and fillFrom fills it from another FdpProfile.
 */
package de.obvitix.common.bundles.cpmff.universal;

import de.obvitix.common.bundles.cpmff.attributes.FileResourceAttributes;
import de.obvitix.common.bundles.cpmff.attributes.objects.AfpTraySettings;
import de.obvitix.common.bundles.cpmff.attributes.objects.InputInterpretationModes;
import de.obvitix.common.bundles.cpmff.mff.MffProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile of the form definition processor, which lays AFP pages out on media: how input is
 * interpreted (with the page size calculation and printer type that go with it), resource folders
 * and the printer's input trays.
 */
public class FdpProfile extends UniProfile implements FileResourceAttributes {

	private static final String INPUT_INTERPRETATION_MODE = "InputInterpretationMode";
	private static final String PAGE_SIZE_CALCULATION = "PageSizeCalculation";
	private static final String PRINTER_TYPE = "PrinterType";
	/**
	 * The trailing dot makes keys such as AfpInputTray.count and AfpInputTray.1.DeviceId,
	 * AfpInputTray.1.Name and so on.
	 */
	private static final String INPUT_TRAY = "AfpInputTray.";

	private InputInterpretationModes inputInterpretationMode;
	private String pageSizeCalculation;
	private String printerType;
	private List<AfpTraySettings> afpInputTraySettings;

	public InputInterpretationModes getInputInterpretationMode() {
		return inputInterpretationMode;
	}

	public String getPageSizeCalculation() {
		return pageSizeCalculation;
	}

	public String getPrinterType() {
		return printerType;
	}

	/**
	 * The three settings form one setting of the form definition processor, so they are set
	 * together.
	 */
	public void setInputInterpretationMode(InputInterpretationModes inputInterpretationMode, String pageSizeCalculation,
			String printerType) {
		this.inputInterpretationMode = inputInterpretationMode;
		this.pageSizeCalculation = pageSizeCalculation;
		this.printerType = printerType;
	}

	public void setAfpInputTraySettings(List<AfpTraySettings> afpInputTraySettings) {
		// Copies the list so later changes to the caller's list don't reach the profile; null
		// keeps the trays unset.
		this.afpInputTraySettings = afpInputTraySettings == null ? null : new ArrayList<>(afpInputTraySettings);
	}

	@Override
	public void readFrom(MffProfile mff) {
		super.readFrom(mff);
		inputInterpretationMode = readEnum(mff, INPUT_INTERPRETATION_MODE, InputInterpretationModes.class);
		pageSizeCalculation = mff.get(PAGE_SIZE_CALCULATION);
		printerType = mff.get(PRINTER_TYPE);
		afpInputTraySettings = readTrays(mff, INPUT_TRAY);
	}

	@Override
	public void writeTo(MffProfile mff) {
		super.writeTo(mff);
		writeValue(mff, INPUT_INTERPRETATION_MODE, inputInterpretationMode);
		writeValue(mff, PAGE_SIZE_CALCULATION, pageSizeCalculation);
		writeValue(mff, PRINTER_TYPE, printerType);
		// writeTrays removes every key under the prefix first, so a file that listed three trays,
		// written with two, ends with count 2 and no third entry.
		writeTrays(mff, INPUT_TRAY, afpInputTraySettings);
	}

	@Override
	public void fillFrom(UniProfile other) {
		super.fillFrom(other);
		// Throws ClassCastException if other is not an FdpProfile.
		FdpProfile defaults = (FdpProfile) other;
		// Only a null mode decides; then all three values come from the defaults, replacing any
		// page size calculation or printer type already set here.
		if (inputInterpretationMode == null) {
			setInputInterpretationMode(defaults.inputInterpretationMode, defaults.pageSizeCalculation,
					defaults.printerType);
		}
		if (afpInputTraySettings == null) {
			afpInputTraySettings = defaults.afpInputTraySettings;
		}
	}
}
