/*
 * Pairs each layout choice in the multi view combo with its engine PageLayout. Declaration order
 * gives the combo indices, and the lookup returns the matching constant or null.
 */
package de.obvitix.lookup2.viewers.multi.prefpages;

import ch.ixleno.jviewengine.enums.PageLayout;

enum PageLayoutOptions {
	CONTINUOUS(PageLayout.CONTINUOUS),
	CONTINUOUS_FACING(PageLayout.CONTINUOUS_FACING);
	
	private PageLayout pageLayout;
	
	private PageLayoutOptions(PageLayout pageLayout) {
		this.pageLayout = pageLayout;
	}
	
	PageLayout getPageLayout() {
		return this.pageLayout;
	}
	
	static PageLayoutOptions valueOf(PageLayout pageLayout) {
		for (PageLayoutOptions option : values()) {
			if (option.pageLayout == pageLayout)
				return option;
		}
		
		return null;
	}
}
