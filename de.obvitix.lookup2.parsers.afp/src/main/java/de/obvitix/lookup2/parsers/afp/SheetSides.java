package de.obvitix.lookup2.parsers.afp;

/**
 * The two sides of a physical sheet, in this order (sides are looked up by ordinal).
 */
public enum SheetSides {
	/**
	 * Reordering changes which side an ordinal selects: 0 is FRONT and 1 is BACK.
	 */
	FRONT("F"), BACK("B");

	private final String shortLabel;

	private SheetSides(String shortLabel) {
		this.shortLabel = shortLabel;
	}

	/**
	 * @return the one-letter label of the side, as in the tooltip "Sheet 2/B"
	 */
	public String getShortLabel() {
		return shortLabel;
	}
}
