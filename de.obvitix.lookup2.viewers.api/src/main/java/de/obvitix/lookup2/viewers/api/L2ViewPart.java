package de.obvitix.lookup2.viewers.api;

import de.obvitix.lookup2.plugins.api.L2SearchCriteria;

/**
 * This interface is implemented by viewers and editors which support searching in the Lookup.
 *
 */
public interface L2ViewPart {

	public abstract L2Viewer getActiveViewer();
	
	public abstract L2ViewPart getObject();
	
	public abstract void setDirty(boolean dirty);

	public abstract boolean isDirty();
	
	public abstract boolean canSearch();
	
	public abstract void doSearch();
	
	/**
	 * Takes the criteria so an implementation can decide whether a repeat search with them is
	 * possible before doSearchAgain is called.
	 */
	public abstract boolean canSearchAgain(L2SearchCriteria criteria);
	
	public abstract void doSearchAgain(L2SearchCriteria criteria);
}
