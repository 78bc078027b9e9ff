package de.obvitix.lookup2;

/**
 * Target of an automatic perspective switch.
 */
public enum SwitchPerspectiveTargetTypes {
	
	/**
	 * Forbidden, do nothing.
	 */
	NONE,
	
	/**
	 * Mainly the Parser perspective
	 */
	PARSER,

	/**
	 * Mainly the Viewer perspective
	 */
	VIEWER,

	/**
	 * Mainly for special support viewer parts, support perspective
	 */
	ANY
	
}
