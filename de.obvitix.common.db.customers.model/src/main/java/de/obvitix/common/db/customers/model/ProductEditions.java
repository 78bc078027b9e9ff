/*
 * Lists the sellable editions, each with a display name and the modules or features it starts
 * with. Each constant fills one of the two arrays and leaves the other null.
 */
package de.obvitix.common.db.customers.model;

public enum ProductEditions {
	
	PROFESSIONAL			("AFP-Lookup Professional",						null,							new Features[] {Features.IMAGE_IN, Features.AFP_IN}),
	COMPLETE_LIGHT			("AFP-Lookup Complete Light",					null,							new Features[] {Features.IMAGE_IN, Features.AFP_IN}),
	COMPLETE_EDIT			("AFP-Lookup Complete",							null,							new Features[] {Features.IMAGE_IN, Features.AFP_IN}),
	
	LOOKUP2					("Lookup2",										new Modules[] {Modules.L2BASE},	null),
	
	;
	
	private String name;
	private Modules[] defaultModules;
	private Features[] defaultFeatures;
	
	private ProductEditions(String name, Modules[] defaultModules, Features[] defaultFeatures) {
		this.name = name;
		this.defaultModules = defaultModules;
		this.defaultFeatures = defaultFeatures;
	}

	public String getName() {
		return name;
	}

	public Modules[] getDefaultModules() {
		return defaultModules;
	}

	public Features[] getDefaultFeatures() {
		return defaultFeatures;
	}
	
	/**
	 * Matches either the constant name or the display name, so "COMPLETE_EDIT" and "AFP-Lookup
	 * Complete" both give COMPLETE_EDIT; with no match it returns null, not a default.
	 */
	public static ProductEditions from(String idOrName) {
		for (ProductEditions pe : ProductEditions.values()) {
			if (pe.name().equals(idOrName) || (pe.getName() != null && pe.getName().equals(idOrName))) {
				return pe;
			}
		}
		
		return null;
	}

}
