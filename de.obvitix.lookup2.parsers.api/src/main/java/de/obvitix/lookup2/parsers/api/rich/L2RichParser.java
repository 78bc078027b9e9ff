/*
 * A rich parent element that is also a parser, typed by its parser template.
 */
package de.obvitix.lookup2.parsers.api.rich;

import de.obvitix.lookup2.parsers.api.L2Parser;

public interface L2RichParser<L2T extends L2RichParserTpl<?>> extends L2RichParentElement<L2T>, L2Parser {
}
