/*
 * Declares no fields or methods; the class body is empty.
 */
package de.obvitix.lookup2.parsers.icc;

public class Messages {
}
