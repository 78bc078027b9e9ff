/*
 * Declares an iterator that yields each element paired with the moment it is reported. It has a
 * switchable search mode, access to the previous pair, and a set of interfaces to exclude.
 */
package de.obvitix.lookup2.parsers.api;

import java.util.Iterator;

public interface L2TreeIterator extends Iterator<L2Tuple.Tuple<L2Element, L2TreeIterator.NotificationMoment>>
	{
	public SearchMode			getSearchMode();

	public L2Element			nextElement();

	public <T> T				nextElementCasted();

	public void					setSearchMode(SearchMode searchMode);

	public L2Tuple.Tuple<L2Element, NotificationMoment> getPrevious();

	public void					setExcludeFilterInterfaces(Class<?> ... excludeFilterClass);



	public enum SearchMode
		{
		DEPTH_FIRST_SEARCH,
		DEPTH_FIRST_SEARCH___LAST_FIRST,
		BREADTH_FIRST_SEARCH,
		BREADTH_FIRST_SEARCH___LAST_FIRST;

		public boolean isDepthFirstSearch()
			{
			return this == DEPTH_FIRST_SEARCH || this == DEPTH_FIRST_SEARCH___LAST_FIRST;
			}

		public boolean isBreadthFirstSearch()
			{
			return this == BREADTH_FIRST_SEARCH || this == BREADTH_FIRST_SEARCH___LAST_FIRST;
			}
		}

	public enum NotificationMoment
		{
		AT_FIRST_VIEW,
		AT_LAST_VIEW,
		AT_ALL_VIEWS;

		/**
		 * AT_ALL_VIEWS includes every moment, while any other value includes only itself;
		 * AT_FIRST_VIEW, for example, does not comprise AT_LAST_VIEW.
		 */
		public boolean comprises(NotificationMoment momentToCheck)
			{
			return this == AT_ALL_VIEWS || this == momentToCheck;
			}
		}
	}
