/*
 * Lists sellable items, each tied to a product group, an optional edition and a subscription type.
 * Several constants share a group and edition, so ties are settled by declaration order: the name
 * lookup takes the first match and the group-and-edition lookup takes the last. Both lookups
 * return UNKNOWN instead of null.
 */
package de.obvitix.common.db.customers.model;

import java.util.HashMap;
import java.util.Map;

public enum Products {
	
	UNKNOWN								(ProductGroups.UNKNOWN,			null,								SubscriptionTypes.PERPETUAL),
	
	AFP_LOOKUP_PROFESSIONAL				(ProductGroups.AFP_LOOKUP,		ProductEditions.PROFESSIONAL,		SubscriptionTypes.PERPETUAL),
	AFP_LOOKUP_COMPLETE_LIGHT			(ProductGroups.AFP_LOOKUP, 		ProductEditions.COMPLETE_LIGHT,		SubscriptionTypes.PERPETUAL),
	AFP_LOOKUP_COMPLETE_EDIT			(ProductGroups.AFP_LOOKUP, 		ProductEditions.COMPLETE_EDIT,		SubscriptionTypes.PERPETUAL),
	AFP_LOOKUP_PROFESSIONAL_FEATURE_UPDATE			(ProductGroups.AFP_LOOKUP, 		ProductEditions.PROFESSIONAL,		SubscriptionTypes.PERPETUAL),
	AFP_LOOKUP_COMPLETE_LIGHT_FEATURE_UPDATE			(ProductGroups.AFP_LOOKUP, 		ProductEditions.COMPLETE_LIGHT,		SubscriptionTypes.PERPETUAL),
	AFP_LOOKUP_COMPLETE_FEATURE_UPDATE			(ProductGroups.AFP_LOOKUP, 		ProductEditions.COMPLETE_EDIT,		SubscriptionTypes.PERPETUAL),
	
	LOOKUP2_PURCHASE					(ProductGroups.LOOKUP2,			ProductEditions.LOOKUP2,			SubscriptionTypes.PURCHASE),
	LOOKUP2_SUBSCRIPTION				(ProductGroups.LOOKUP2,			ProductEditions.LOOKUP2,			SubscriptionTypes.SUBSCRIPTION),
	
	LOOKUP2_MAINTENANCE_1YR				(ProductGroups.LOOKUP2,			null,								SubscriptionTypes.MAINTENANCE),
	LOOKUP2_MAINTENANCE_2YR				(ProductGroups.LOOKUP2,			null,								SubscriptionTypes.MAINTENANCE),
	LOOKUP2_MAINTENANCE_3YR				(ProductGroups.LOOKUP2,			null,								SubscriptionTypes.MAINTENANCE),
	LOOKUP2_MAINTENANCE_4YR				(ProductGroups.LOOKUP2,			null,								SubscriptionTypes.MAINTENANCE),
	LOOKUP2_MAINTENANCE_5YR				(ProductGroups.LOOKUP2,			null,								SubscriptionTypes.MAINTENANCE),
	
	;
	
	private ProductGroups productGroup;
	private ProductEditions edition;
	private SubscriptionTypes subscriptionType;

	private Products(ProductGroups productGroup, ProductEditions edition, SubscriptionTypes subscriptionType) {
		this.productGroup = productGroup;
		this.edition = edition;
		this.subscriptionType = subscriptionType;
	}
	
	public ProductGroups getProductGroup() {
		return productGroup;
	}

	public ProductEditions getEdition() {
		return edition;
	}
	
	public SubscriptionTypes getSubscriptionType() {
		return subscriptionType;
	}
	
	/**
	 * Uses the edition's display name when it is set and not blank, otherwise the group's, so
	 * every maintenance item reports "Lookup2".
	 */
	public String getName() {
		return this.edition != null && this.edition.getName() != null && !this.edition.getName().isBlank() ? this.edition.getName() : this.productGroup.getName();
	}
	
	/**
	 * The first declared match wins: "Lookup2" gives LOOKUP2_PURCHASE. A null argument matches
	 * nothing and gives UNKNOWN.
	 */
	public static Products from(String idOrName) {
		for (Products p : Products.values()) {
			if (p.name().equals(idOrName) || p.getName().equals(idOrName)) {
				return p;
			}
		}
		
		return UNKNOWN;
	}
	
	public static Products from(ProductGroups productGroup, ProductEditions edition) {
		Map<ProductEditions, Products> found = new HashMap<>(3);
		
		Products result = null;
		
		for (Products p : Products.values()) {
			if (p.getProductGroup().equals(productGroup)) {
				// Keyed by edition, so a later constant replaces an earlier one: LOOKUP2 with
				// edition LOOKUP2 ends on LOOKUP2_SUBSCRIPTION. HashMap accepts null as a key.
				found.put(p.getEdition(), p);
			}
		}
		
		result = found.get(edition);
		
		// An edition the group lacks falls back to the group's null-edition entry, which for
		// LOOKUP2 is LOOKUP2_MAINTENANCE_5YR. AFP_LOOKUP has no such entry, so it ends at UNKNOWN.
		if (result == null) {
			// check default products!
			result = found.get(null);
		}
		
		return result != null ? result : UNKNOWN;
	}

}
