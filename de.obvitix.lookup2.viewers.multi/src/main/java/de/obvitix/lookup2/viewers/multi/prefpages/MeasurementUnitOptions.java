package de.obvitix.lookup2.viewers.multi.prefpages;

/**
 * The declaration order fixes the combo index of each unit in the viewer page.
 */
enum MeasurementUnitOptions {
	MM("mm"),
	CM("cm"),
	IN("in"),
	PT("pt");

	private String shortUnit;

	private MeasurementUnitOptions(String shortUnit) {
		this.shortUnit = shortUnit;
	}

	String getShortUnit() {
		return this.shortUnit;
	}

	/**
	 * Reverse lookup by the stored short unit; an unknown unit gives the default, millimetres.
	 */
	static MeasurementUnitOptions fromShort(String shortUnit) {
		// Matching is exact and case-sensitive. Example: "cm" gives CM, but "CM" or null falls
		// back to MM.
		for (MeasurementUnitOptions option : values()) {
			if (option.shortUnit.equals(shortUnit))
				return option;
		}

		return MM;
	}
}
