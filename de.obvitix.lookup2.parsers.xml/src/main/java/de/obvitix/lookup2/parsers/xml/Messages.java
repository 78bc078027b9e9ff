/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package de.obvitix.lookup2.parsers.xml;

public class Messages {
}
