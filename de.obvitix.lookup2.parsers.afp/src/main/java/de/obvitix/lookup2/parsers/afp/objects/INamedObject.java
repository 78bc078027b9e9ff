package de.obvitix.lookup2.parsers.afp.objects;

/**
 * Gives each object a type token, a long type name and an identifier for this particular object.
 */
public interface INamedObject {

    /**
     * Get the name of the respective object type.
     * 
     * @return the name
     */
    String getTokenName();

    /**
     * Get the long type name of this object type.
     * 
     * @return the long name
     */
    String getLongName();

    /**
     * Get the name of the respective object.
     * 
     * @return the name
     */
    String getIdentifier();

}
