/*
 * Maps print scope combo entries to stored int codes. Ordinals and codes differ: SELECTION has
 * ordinal 1 but code 2.
 */
package de.obvitix.lookup2.viewers.multi.prefpages;

enum PrintScopeOptions {
	ALL_PAGES(0),
	SELECTION(2),
	PAGE_RANGE(1);
	
	private int printScope;
	
	private PrintScopeOptions(int printScope) {
		this.printScope = printScope;
	}
	
	int getPrintScope() {
		return this.printScope;
	}
	
	static PrintScopeOptions valueOf(int printScope) {
		for (PrintScopeOptions option : values()) {
			if (option.printScope == printScope)
				return option;
		}
		
		return null;
	}
}
