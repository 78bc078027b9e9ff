/*
 * Adapts search settings between the plugin-level L2SearchCriteria interface and the database
 * view's search object, so one instance can serve both sides. The copy constructor pulls text,
 * flags, direction and start page out of any criteria. The getters map them back, reporting the
 * start page as the start element.
 */
package de.obvitix.lookup2.viewers.multi;

import de.obvitix.common.bundles.cpview.DBViewSearchObject;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria;

public class MultiViewSearchObject extends DBViewSearchObject implements L2SearchCriteria {
	public MultiViewSearchObject(String searchText, boolean matchWholeWord, boolean matchCase,
			SearchDirection searchDirection, int startPage) {
		super(searchText, matchWholeWord, matchCase, searchDirection, startPage);
	}

	public MultiViewSearchObject(L2SearchCriteria searchCriteria) {
		if (searchCriteria != null) {
			this.searchText = searchCriteria.getSearchText();
			this.matchWholeWord = searchCriteria.isMatchWholeWord();
			this.matchCase = searchCriteria.isMatchCase();
			// Any direction other than UP becomes DOWN.
			switch (searchCriteria.getDirection()) {
			case UP:
				this.direction = SearchDirection.UP;
				break;
			case DOWN:
				this.direction = SearchDirection.DOWN;
				break;
			default:
				this.direction = SearchDirection.DOWN;
				break;
			}
			// The start page comes straight from another MultiViewSearchObject, otherwise from a
			// start element that is an Integer or a numeric String such as "3"; an unparseable
			// string leaves startPage unchanged.
			if (searchCriteria instanceof MultiViewSearchObject) {
				this.startPage = ((MultiViewSearchObject) searchCriteria).startPage;
			} else if (searchCriteria.getStartElement() instanceof Integer) {
				this.startPage = (Integer) searchCriteria.getStartElement();
			} else if (searchCriteria.getStartElement() instanceof String) {
				try {
					this.startPage = Integer.parseInt((String) searchCriteria.getStartElement());
				} catch (NumberFormatException e) {
					// ignore;
				}
			}
		} else {
			// Without criteria, the search is downward for empty text with both match flags off.
			this.searchText = "";
			this.matchWholeWord = false;
			this.matchCase = false;
			this.direction = SearchDirection.DOWN;
		}
	}
	
	@Override
	public String getSearchText() {
		return super.getSearchText();
	}

	@Override
	public boolean isMatchWholeWord() {
		return super.isMatchWholeWord();
	}

	@Override
	public boolean isMatchCase() {
		return super.isMatchCase();
	}

	@Override
	public L2SearchDirection getDirection() {
		// Maps the viewer's direction back to the plugin enum, falling back to DOWN.
		switch (super.getSearchDirection()) {
		case UP:
			return L2SearchDirection.UP;
		case DOWN:
			return L2SearchDirection.DOWN;
		default:
			return L2SearchDirection.DOWN;
		}
	}

	@Override
	public Object getStartElement() {
		// The page is boxed as an Integer, which the copy constructor's Integer branch reads back.
		return super.getStartPage();
	}
	
	@Override
	public boolean isRewinded() {
		return super.isRewinded();
	}
	@Override
	public void setRewinded(boolean rewinded) {
		super.setRewinded(rewinded);
	}

	/**
	 * Always reports plain search mode.
	 */
	public L2SearchMode getSearchMode() {
		return L2SearchMode.SEARCH;
	}

}
