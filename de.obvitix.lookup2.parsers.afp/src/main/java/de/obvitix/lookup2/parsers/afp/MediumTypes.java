package de.obvitix.lookup2.parsers.afp;

/**
 * Possible values for medium type of a parsed AFP document.
 */
public enum MediumTypes {

	/**
	 * Cut Sheet.
	 */
	CUTSHEET("Cut Sheet"), //$NON-NLS-1$

	/**
	 * WIDE Fanfold.
	 */
	WIDE("Wide Fanfold"), //$NON-NLS-1$

	/**
	 * Narrow Fanfold.
	 */
	NARROW("Narrow Fanfold"); //$NON-NLS-1$

	/**
	 * Display text only; this enum carries no field code.
	 */
	private final String displayName;

	private MediumTypes(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Get value description to be displayed in a view
	 * 
	 * @return readable value name
	 */
	public String getDisplayName() {
		return displayName;
	}

}
