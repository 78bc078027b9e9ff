/*
 * Three named grouping choices; the constants carry no data or behavior.
 */
package de.obvitix.lookup2.parsers.afp.grouping;

public enum GroupingMode {
	JUST_PAGES,
	PAGE_GROUP,
	SEPARATOR;
}
