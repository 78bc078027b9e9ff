/*
 * Names three feature groups, each holding a display label returned by getName(). For example,
 * LOOKUP2_PARSE gives "Parse".
 */
package de.obvitix.common.db.customers.model;

public enum FeatureGroups 
{
    LOOKUP2_VIEW("View"),
    LOOKUP2_PARSE("Parse"),
    LOOKUP2_EDIT("Edit");
    
    
    private String name;
    
    
    private FeatureGroups(String name)
    {
        this.name = name;
    }
    
    public String getName()
    {
        return name;
    }
}
