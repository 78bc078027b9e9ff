package de.obvitix.common.db.customers.model;

public enum BaseProducts {
	/**
	 * Display names may differ from constant names, such as AFP_LOOKUP and "AFP-Lookup".
	 */
	UNKNOWN("Unknown"), AFP_LOOKUP("AFP-Lookup"), LOOKUP2("Lookup2");
	
	private String name;

	private BaseProducts(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	// Matches either the constant name or the display name; falls back to UNKNOWN.
	public static BaseProducts from(String name) {
		for (BaseProducts base : values()) {
			// Matching is case-sensitive, and a null name matches nothing, so it yields UNKNOWN
			// instead of throwing.
			if (base.name().equals(name) || base.getName().equals(name)) return base;
		}
		
		return UNKNOWN;
	}
}
