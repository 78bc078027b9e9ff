/*
 * Plain constants naming kinds of purchase, with no fields.
 */
package de.obvitix.common.db.customers.model;

public enum PurchaseTypes {
	
	MIGRATED(),
	NOT_SET(),
	NEW(),
	UPDATE(),
	UPGRADE(),
	REPLACE(),
	PAYMENT()
	
	;

}
