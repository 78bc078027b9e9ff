package de.obvitix.lookup2.parsers.afp;

/**
 * Possible target reference for an overlay.
 */
public enum OverlayPositions {
	/**
	 * PAGE places an overlay relative to the page, PARTITION relative to a partition.
	 */
	PAGE, PARTITION;
}
