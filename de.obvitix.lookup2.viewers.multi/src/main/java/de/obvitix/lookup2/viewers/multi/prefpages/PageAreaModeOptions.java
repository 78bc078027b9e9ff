/*
 * Pairs each page area choice in the print settings combo with its PrintPageAreaMode. Declaration
 * order gives the combo indices, and the lookup returns the constant wrapping a given mode, or
 * null when none does.
 */
package de.obvitix.lookup2.viewers.multi.prefpages;

import ch.ixleno.jviewengine.enums.PrintPageAreaMode;

enum PageAreaModeOptions {
	ORIGINAL_SIZE(PrintPageAreaMode.ORIGINAL_SIZE),
	FILL_PAGE(PrintPageAreaMode.FILL_PAGE),
	PIXEL(PrintPageAreaMode.PIXEL);
	
	private PrintPageAreaMode pageAreaMode;
	
	private PageAreaModeOptions(PrintPageAreaMode pageAreaMode) {
		this.pageAreaMode = pageAreaMode;
	}
	
	PrintPageAreaMode getPageAreaMode() {
		return this.pageAreaMode;
	}
	
	static PageAreaModeOptions valueOf(PrintPageAreaMode pageAreaMode) {
		for (PageAreaModeOptions option : values()) {
			if (option.pageAreaMode == pageAreaMode)
				return option;
		}
		
		return null;
	}
}
