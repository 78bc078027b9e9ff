package de.obvitix.common.bundles.cpmff.attributes.objects;

/**
 * How AFP input is laid out for viewing: page by page, or as the media (sheet sides) the form
 * definition builds from the pages.
 */
public enum InputInterpretationModes {
	PAGE,
	/**
	 * createUniversal uses MEDIUM as the default.
	 */
	MEDIUM
}
