package de.obvitix.common.bundles.cpview;

/**
 * A text search in the document view: the text, how it matches, the direction and the page to
 * start on. Rewinded tells that the search has wrapped around the document's end.
 */
public class DBViewSearchObject {

	public enum SearchDirection {
		UP, DOWN
	}

	protected String searchText;
	protected boolean matchWholeWord;
	protected boolean matchCase;
	protected SearchDirection direction;
	protected int startPage;
	/**
	 * Not set by either constructor: starts false and changes only through setRewinded.
	 */
	private boolean rewinded;

	/**
	 * Leaves searchText and direction null and startPage 0.
	 */
	public DBViewSearchObject() {
	}

	public DBViewSearchObject(String searchText, boolean matchWholeWord, boolean matchCase,
			SearchDirection direction, int startPage) {
		this.searchText = searchText;
		this.matchWholeWord = matchWholeWord;
		this.matchCase = matchCase;
		this.direction = direction;
		this.startPage = startPage;
	}

	public String getSearchText() {
		return searchText;
	}

	public boolean isMatchWholeWord() {
		return matchWholeWord;
	}

	public boolean isMatchCase() {
		return matchCase;
	}

	public SearchDirection getSearchDirection() {
		return direction;
	}

	public int getStartPage() {
		return startPage;
	}

	public boolean isRewinded() {
		return rewinded;
	}

	public void setRewinded(boolean rewinded) {
		this.rewinded = rewinded;
	}
}
