/*
 * Lists the paper formats a printer tray may hold, each with the id the profiles use, a display
 * text and a portrait size kept in its own unit. getPapersize builds a new Dimension from width,
 * height and unit on each call.
 */
package de.obvitix.common.bundles.cpmff.attributes.objects;

import de.obvitix.common.units.Dimension;
import de.obvitix.common.units.Units;

/**
 * Paper formats a printer tray can hold, each with the id the document view's profiles use, a
 * description and the paper size (portrait).
 */
public enum PaperFormats {
	A3("A3", "297 x 420 mm", 297, 420, Units.MM),
	A4("A4", "210 x 297 mm", 210, 297, Units.MM),
	A5("A5", "148 x 210 mm", 148, 210, Units.MM),
	B4("B4", "250 x 353 mm", 250, 353, Units.MM),
	B5("B5", "176 x 250 mm", 176, 250, Units.MM),
	/**
	 * Inch sizes keep their unit rather than being converted to millimetres; getPapersize passes
	 * Units.IN along with the numbers.
	 */
	LETTER("LETTER", "8.5 x 11 in", 8.5, 11, Units.IN),
	LEGAL("LEGAL", "8.5 x 14 in", 8.5, 14, Units.IN),
	LEDGER("LEDGER", "11 x 17 in", 11, 17, Units.IN),
	EXECUTIVE("EXECUTIVE", "7.25 x 10.5 in", 7.25, 10.5, Units.IN),
	FANFOLDUS("FANFOLDUS", "14.875 x 11 in", 14.875, 11, Units.IN),
	FANFOLDSTDGERMAN("FANFOLDSTDGERMAN", "8.5 x 12 in", 8.5, 12, Units.IN),
	FANFOLDLGLGERMAN("FANFOLDLGLGERMAN", "8.5 x 13 in", 8.5, 13, Units.IN);

	/**
	 * The value the profiles use; for every entry listed it equals the constant's name.
	 */
	private final String compartId;
	private final String description;
	private final double width;
	private final double height;
	private final Units units;

	PaperFormats(String compartId, String description, double width, double height, Units units) {
		this.compartId = compartId;
		this.description = description;
		this.width = width;
		this.height = height;
		this.units = units;
	}

	public String getCompartId() {
		return compartId;
	}

	public String getDescription() {
		return description;
	}

	public Dimension getPapersize() {
		return new Dimension(width, height, units);
	}
}
