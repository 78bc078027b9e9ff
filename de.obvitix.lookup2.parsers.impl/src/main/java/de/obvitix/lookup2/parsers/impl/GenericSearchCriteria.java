package de.obvitix.lookup2.parsers.impl;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria;

/**
 * An implementation of the L2SearchCriteria holding the options of a text search.
 * @see L2SearchCriteria
 *
 */
public class GenericSearchCriteria implements L2SearchCriteria {

	/**
	 * Immutable except for rewinded, which callers may flip between search steps.
	 */
	private final String searchText;
	private final boolean matchWholeWord;
	private final boolean matchCase;
	private final L2ParentElement startElement;
	private final L2SearchDirection direction;
	private final L2SearchMode searchMode;
	/**
	 * Defaults to false and is never copied by the copy constructors.
	 */
	private boolean rewinded;

	/**
	 * Instantiates a new GenericSearchCriteria
	 * 
	 * @param searchText
	 * @param matchWholeWord
	 * @param matchCase
	 * @param direction The search direction.
	 * @param searchMode 
	 */
	public GenericSearchCriteria(String searchText, boolean matchWholeWord, boolean matchCase, L2SearchDirection direction, L2SearchMode searchMode) {
		this(searchText, matchWholeWord, matchCase, direction, searchMode, null);
	}

	/**
	 * Instantiates a new GenericSearchCriteria
	 * 
	 * @param searchText
	 * @param matchWholeWord
	 * @param matchCase
	 * @param direction The search direction.
	 * @param searchMode 
	 * @param startElement
	 */
	public GenericSearchCriteria(String searchText, boolean matchWholeWord, boolean matchCase, L2SearchDirection direction, L2SearchMode searchMode, L2ParentElement startElement) {
		this.searchText = searchText;
		this.matchWholeWord = matchWholeWord;
		this.matchCase = matchCase;
		this.startElement = startElement;
		this.direction = direction;
		this.searchMode = searchMode;
	}

	/**
	 * Instantiates a new GenericSearchCriteria, copies all fields from the given other.
	 * The startElement is copied from the other only if it is an L2ParentElement.
	 * @param other, if null, will instantiate a search with default options.
	 */
	public GenericSearchCriteria(L2SearchCriteria other) {
		// A start element of any other type is dropped to null rather than cast.
		this(other, other != null && other.getStartElement() instanceof L2ParentElement ? (L2ParentElement) other.getStartElement() : null);
	}

	/**
	 * Instantiates a new GenericSearchCriteria, copies fields (except startElement) from the given other.
	 * @param other, if null, will instantiate a search with default options.
	 */
	public GenericSearchCriteria(L2SearchCriteria other, L2ParentElement startElement) {
		// Copies every option from other, but takes startElement only from the argument, never
		// from other.
		if (other != null) {
			this.searchText = other.getSearchText();
			this.matchWholeWord = other.isMatchWholeWord();
			this.matchCase = other.isMatchCase();
			this.direction = other.getDirection();
			this.searchMode = other.getSearchMode();
		} else {
			this.searchText = ""; //$NON-NLS-1$
			this.matchWholeWord = false;
			this.matchCase = false;
			this.direction = L2SearchDirection.DOWN;
			this.searchMode = L2SearchMode.SEARCH;
		}
		this.startElement = startElement;
	}

	@Override
	public String getSearchText() {
		return searchText;
	}

	@Override
	public boolean isMatchWholeWord() {
		return matchWholeWord;
	}

	@Override
	public boolean isMatchCase() {
		return matchCase;
	}

	@Override
	public L2SearchDirection getDirection() {
		return direction;
	}

	public boolean isRewinded() {
		return rewinded;
	}

	public void setRewinded(boolean rewinded) {
		this.rewinded = rewinded;
	}

	@Override
	public Object getStartElement() {
		return startElement;
	}

	@Override
	public L2SearchMode getSearchMode() {
		return searchMode;
	}

}
