package de.obvitix.common.units;

/**
 * Units of length, each with its size in inches.
 */
public enum Units {
	/** inch */
	IN(1.0, "in"),
	/** 1/7200 inch, the unit of the multi viewer's page coordinates */
	IN_7200(1.0 / 7200.0, "1/7200 in"),
	/** centimetre */
	CM(1.0 / 2.54, "cm"),
	/** millimetre */
	MM(1.0 / 25.4, "mm"),
	/** typographic point, 1/72 inch */
	POINT(1.0 / 72.0, "pt"),
	/** picture element at 1440 per inch (AFP L-unit) */
	PEL(1.0 / 1440.0, "pel"),
	/** the finest unit, 1/14400 inch, for integral comparisons */
	INTERNAL(1.0 / 14400.0, "1/14400 in");

	/**
	 * One unit in inches; Length multiplies by it going in and divides going out, e.g. 10 MM is
	 * about 0.394 in. One PEL is 10, one IN_7200 is 2, one POINT is 200 INTERNAL units.
	 */
	private final double inches;
	private final String presentation;

	Units(double inches, String presentation) {
		this.inches = inches;
		this.presentation = presentation;
	}

	/** @return the size of one unit in inches */
	double inches() {
		return inches;
	}

	/** @return the short name shown after a value, e.g. "cm" */
	public String getPresentation() {
		return presentation;
	}
}
