package de.obvitix.lookup2.parsers.xml;

/*
 * Constants namespace.
 */
public final class Constants {
    /**
     * The logger origin;<br>
     * Value:<b>XML-Parser</b>
     */
    public static final String LOGGER_ORIGIN_XML = "XML-Parser";
}
