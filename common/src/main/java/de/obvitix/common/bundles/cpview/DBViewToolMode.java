package de.obvitix.common.bundles.cpview;

/**
 * What a mouse click does in the document view: select, measure a point or a rectangle, or pick a
 * colour.
 */
public enum DBViewToolMode {
	TOOLMODE_POINT_AND_CLICK,
	TOOLMODE_MEASURE_POINT,
	TOOLMODE_MEASURE_RECTANGLE,
	TOOLMODE_COLOR_PICKER
}
