/*
 * Checks the unit arithmetic of Length, Region, Area and Point. A Length is built from a count and
 * a units-per-inch resolution and read back in other units. Regions are rotated and moved as whole
 * coordinate spaces, and apply places an area in a region's own axes. Results are compared in
 * inches within EPS, or exactly in units of 1/7200 inch.
 */
package de.obvitix.common.units;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RegionTest {

	/**
	 * Tolerance for the double comparisons in inches and centimetres.
	 */
	private static final double EPS = 1e-9;

	@Test
	void lengthInUnitsPerInch() {
		// MediumMap: 12240 at 1440 per inch is 8.5 inches
		Length width = new Length(12240L, 1440);
		assertEquals(8.5, width.getDouble(Units.IN), EPS);
		// 8.5 in × 2.54 cm/in = 21.59 cm.
		assertEquals(21.59, width.getDouble(Units.CM), EPS);
		// 8.5 in × 7200 units per inch = 61200.
		assertEquals(61200, width.getLong(Units.IN_7200));
	}

	@Test
	void landscapeMediumTurnedAndMovedBackIntoPositiveSpace() {
		// Partition: rotate the medium space 270 degrees around P1, then move it by (0, width)
		Region medium = new Region(new Area(Point.ZERO, new Dimension(8.5, 11, Units.IN)));
		Region landscape = medium.rotate(medium.getP1(), 270.0)
				.move(new Dimension(Length.ZERO, medium.getDimension().getWidth()));

		Area bounds = new Area(landscape);
		// The turned medium starts at the origin and measures 11 in by 8.5 in, which is 79200 and
		// 61200 units of 1/7200 inch.
		assertArrayEquals(new int[] { 0, 0, 11 * 7200, 85 * 720 }, bounds.getArray(Units.IN_7200));
		assertEquals(0.0, landscape.getX1(Units.IN), EPS);
		// P1 ends at y = 8.5 because the move by the medium's width of 8.5 in brings it back from
		// negative y.
		assertEquals(8.5, landscape.getY1(Units.IN), EPS);
	}

	@Test
	void objectPlacedInTurnedRegionUsesTheRegionsAxes() {
		Region page = new Region(new Area(Point.ZERO, new Dimension(8.5, 11, Units.IN))).rotate(Point.ZERO, 90.0)
				.move(new Dimension(new Length(11, Units.IN), Length.ZERO));
		// one inch along the page's x axis, i.e. downwards on the turned page
		Region object = page.apply(new Area(new Point(1, 0, Units.IN), new Dimension(2, 1, Units.IN)));

		// Point (1, 0) in the page's axes lands at (11, 1) after the 90 degree turn and the move
		// by 11 in.
		assertEquals(11.0, object.getX1(Units.IN), EPS);
		assertEquals(1.0, object.getY1(Units.IN), EPS);
		// The 2 × 1 in object on the turned page holds (10.5, 2) but not (11.5, 2), which lies
		// beyond x = 11.
		assertTrue(object.isInside(new Point(10.5, 2.0, Units.IN)));
		assertFalse(object.isInside(new Point(11.5, 2.0, Units.IN)));
	}

	@Test
	void similarPointsForRepeatedClicks() {
		Point click = new Point(7200, 7200, Units.IN_7200);
		// Offsets of 10 and 5 units count as the same click, 300 units do not, and null is never
		// similar.
		assertTrue(click.isSimilar(new Point(7210, 7195, Units.IN_7200)));
		assertFalse(click.isSimilar(new Point(7200, 7500, Units.IN_7200)));
		assertFalse(click.isSimilar(null));
	}
}
