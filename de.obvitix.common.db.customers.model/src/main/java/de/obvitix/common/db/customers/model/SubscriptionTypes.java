/*
 * Plain constants for how a product is licensed, used by Products.
 */
package de.obvitix.common.db.customers.model;

public enum SubscriptionTypes {
	
	PERPETUAL,
	PURCHASE,
	MAINTENANCE,
	SUBSCRIPTION,
	
	;

}
