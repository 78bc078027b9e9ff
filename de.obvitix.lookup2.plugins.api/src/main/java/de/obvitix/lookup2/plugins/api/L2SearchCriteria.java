/*
 * Carries one search request: text, case and whole-word matching, start element, direction, and
 * whether to find or count matches.
 */
package de.obvitix.lookup2.plugins.api;

public interface L2SearchCriteria {
	public static enum L2SearchDirection {
		UP,
		DOWN;
	}
	
	public static enum L2SearchMode {
		SEARCH,
		COUNT;
	}
	
	public String getSearchText();
	
	public boolean isMatchCase();
	
	public boolean isMatchWholeWord();
	
	public Object getStartElement();
	
	public L2SearchDirection getDirection();

	public L2SearchMode getSearchMode();
}
