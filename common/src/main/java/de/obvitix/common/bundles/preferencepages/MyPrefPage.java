package de.obvitix.common.bundles.preferencepages;

/**
 * A preference page of the program's preference dialog. Pages are ordered by {@link #orderKey()} and
 * placed in the dialog's tree at {@link #path()} (the titles of the nodes from the top down).
 */
public interface MyPrefPage {

	String getTitle();

	/** @return the sort key among all pages */
	int orderKey();

	/** @return the node titles from the top of the tree down to this page */
	String[] path();

	/** @return whether the page is shown (e.g. licensed) */
	default boolean creatable() {
		// Every page is shown unless it overrides this, e.g. to hide an unlicensed page.
		return true;
	}
}
