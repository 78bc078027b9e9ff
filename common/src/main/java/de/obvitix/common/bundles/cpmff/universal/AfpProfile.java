/*
 * Holds the AFP input settings in nullable fields, where null means unset, and moves them between
 * an MffProfile and this object. readFrom and writeTo let the superclass handle the shared
 * settings first. They then handle the interpretation mode with its page size calculation, the
 * GOCA flag, and two tray lists stored under key prefixes. fillFrom copies another profile's
 * values only into unset fields, which is how ProfilesManager.mergeUniversal fills gaps from
 * another profile.
 */
package de.obvitix.common.bundles.cpmff.universal;

import de.obvitix.common.bundles.cpmff.attributes.FileResourceAttributes;
import de.obvitix.common.bundles.cpmff.attributes.objects.AfpTraySettings;
import de.obvitix.common.bundles.cpmff.attributes.objects.InputInterpretationModes;
import de.obvitix.common.bundles.cpmff.mff.MffProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile of the AFP input: how input is interpreted (with its page size calculation), whether
 * GOCA fill patterns are replaced, resource folders and the printer's input and output trays.
 */
public class AfpProfile extends UniProfile implements FileResourceAttributes {

	private static final String INPUT_INTERPRETATION_MODE = "InputInterpretationMode";
	private static final String PAGE_SIZE_CALCULATION = "PageSizeCalculation";
	private static final String REPLACE_GOCA_PATTERNS = "ReplaceGocaPatterns";
	private static final String INPUT_TRAY = "InputTray.";
	private static final String OUTPUT_TRAY = "OutputTray.";

	/**
	 * Null in any of these fields means unset; fillFrom relies on that to decide which settings to
	 * take from the other profile.
	 */
	private InputInterpretationModes inputInterpretationMode;
	private String pageSizeCalculation;
	/**
	 * Boolean rather than boolean so the flag can stay unset; isReplaceGocaPatterns maps unset to
	 * false.
	 */
	private Boolean replaceGocaPatterns;
	private List<AfpTraySettings> inputTraySettings;
	private List<AfpTraySettings> outputTraySettings;

	public String getPageSizeCalculation() {
		return pageSizeCalculation;
	}

	/**
	 * The two settings form one setting of the AFP input, so they are set together.
	 */
	public void setInputInterpretationMode(InputInterpretationModes inputInterpretationMode, String pageSizeCalculation) {
		this.inputInterpretationMode = inputInterpretationMode;
		this.pageSizeCalculation = pageSizeCalculation;
	}

	public boolean isReplaceGocaPatterns() {
		// Unset reads as false, so callers never see null; a profile whose file lacks the key
		// answers false.
		return Boolean.TRUE.equals(replaceGocaPatterns);
	}

	public void setReplaceGocaPatterns(boolean replaceGocaPatterns) {
		this.replaceGocaPatterns = replaceGocaPatterns;
	}

	public List<AfpTraySettings> getInputTraySettings() {
		// An unset list reads as an empty immutable list, so callers cannot tell unset from empty;
		// a set list is returned as is, not copied.
		return inputTraySettings == null ? List.of() : inputTraySettings;
	}

	public void setInputTraySettings(List<AfpTraySettings> inputTraySettings) {
		// Copies the given list, so later changes to the caller's list do not reach the profile;
		// null leaves the setting unset.
		this.inputTraySettings = inputTraySettings == null ? null : new ArrayList<>(inputTraySettings);
	}

	public List<AfpTraySettings> getOutputTraySettings() {
		return outputTraySettings == null ? List.of() : outputTraySettings;
	}

	public void setOutputTraySettings(List<AfpTraySettings> outputTraySettings) {
		this.outputTraySettings = outputTraySettings == null ? null : new ArrayList<>(outputTraySettings);
	}

	@Override
	public void readFrom(MffProfile mff) {
		super.readFrom(mff);
		inputInterpretationMode = readEnum(mff, INPUT_INTERPRETATION_MODE, InputInterpretationModes.class);
		// mff.get returns null for a missing key, so reading clears these settings rather than
		// keeping earlier values.
		pageSizeCalculation = mff.get(PAGE_SIZE_CALCULATION);
		// Boolean.valueOf gives true only for "true", ignoring case; any other text, such as
		// "yes", reads as false, not as unset.
		replaceGocaPatterns = mff.get(REPLACE_GOCA_PATTERNS) == null ? null
				: Boolean.valueOf(mff.get(REPLACE_GOCA_PATTERNS));
		inputTraySettings = readTrays(mff, INPUT_TRAY);
		outputTraySettings = readTrays(mff, OUTPUT_TRAY);
	}

	@Override
	public void writeTo(MffProfile mff) {
		super.writeTo(mff);
		writeValue(mff, INPUT_INTERPRETATION_MODE, inputInterpretationMode);
		writeValue(mff, PAGE_SIZE_CALCULATION, pageSizeCalculation);
		writeValue(mff, REPLACE_GOCA_PATTERNS, replaceGocaPatterns);
		writeTrays(mff, INPUT_TRAY, inputTraySettings);
		writeTrays(mff, OUTPUT_TRAY, outputTraySettings);
	}

	@Override
	public void fillFrom(UniProfile other) {
		super.fillFrom(other);
		// Any other UniProfile type throws ClassCastException here; mergeUniversal pairs profiles
		// under the same ProfileTypes key, and each key creates one class.
		AfpProfile defaults = (AfpProfile) other;
		if (inputInterpretationMode == null) {
			// Mode and calculation are taken together, keyed on the mode alone: a set mode keeps
			// its own calculation even when that is null.
			setInputInterpretationMode(defaults.inputInterpretationMode, defaults.pageSizeCalculation);
		}
		if (replaceGocaPatterns == null) {
			replaceGocaPatterns = defaults.replaceGocaPatterns;
		}
		if (inputTraySettings == null) {
			// The other profile's list is shared, not copied, so a change to it through one
			// profile's getter shows in both.
			inputTraySettings = defaults.inputTraySettings;
		}
		if (outputTraySettings == null) {
			outputTraySettings = defaults.outputTraySettings;
		}
	}
}
