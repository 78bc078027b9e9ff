/*
 * Lists the kinds of customer database actions: customer, contact, purchase and key records each
 * get new, update and get variants, alongside migration, merge and key activation actions.
 */
package de.obvitix.common.db.customers.model;

public enum DatabaseActionTypes
{
    MIGRATED,
    NOT_SET,
    NEW_CUSTOMER,
    UPDATE_CUSTOMER,
    GET_CUSTOMER,
    MERGE_CUSTOMER,
    
    /**
     * These contact constants stay usable but are deprecated, so any reference compiles with a
     * warning.
     */
    @Deprecated NEW_CONTACT,
    @Deprecated UPDATE_CONTACT,
    @Deprecated GET_CONTACT,
    
    NEW_BUYER_CONTACT,
    UPDATE_BUYER_CONTACT,
    GET_BUYER_CONTACT,
    
    NEW_CUSTOMER_CONTACT,
    UPDATE_CUSTOMER_CONTACT,
    GET_CUSTOMER_CONTACT,
    
    
    
    
    NEW_PURCHASE,
    UPDATE_PURCHASE,
    GET_PURCHASE,
    
    NEW_KEY,
    UPDATE_KEY,
    GET_KEY,
    
    
    ACTIVATE_KEY,
    DEACTIVATE_KEY,
    
    
    
    
}
