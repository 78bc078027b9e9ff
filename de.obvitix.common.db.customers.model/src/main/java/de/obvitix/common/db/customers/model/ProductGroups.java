/*
 * Product families, each with a display name.
 */
package de.obvitix.common.db.customers.model;

public enum ProductGroups {
	
	UNKNOWN							("Unknown"),
	AFP_LOOKUP						("AFP-Lookup"),
	LOOKUP2							("Lookup2"),
	
	;
	
	private String name;

	private ProductGroups(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
	
	/**
	 * Matches by prefix in declaration order, so "AFP-Lookup Complete" gives AFP_LOOKUP. No match
	 * gives UNKNOWN, and a null name throws.
	 */
	public static ProductGroups from(String name) {
		for (ProductGroups pg : ProductGroups.values()) {
			if (name.equals(pg.getName()) || name.startsWith(pg.getName())) {
				return pg;
			}
		}
		
		return UNKNOWN;
	}

}
