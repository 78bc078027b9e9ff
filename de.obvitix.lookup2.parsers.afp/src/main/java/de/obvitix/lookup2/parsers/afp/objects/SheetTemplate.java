/*
 * Holds the settings shared by the sides of one sheet and the side templates keyed by side. Side
 * templates write media source, media destination, duplex and N-up into it while their keywords
 * are read, so the values here are the running result of that reading. Two templates can be
 * compared field by field with equalsTo, which also compares each side through its own equalsTo.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.DuplexControl;
import de.obvitix.lookup2.parsers.afp.NUpFormats;
import de.obvitix.lookup2.parsers.afp.SheetSides;

import java.util.EnumMap;
import java.util.Map;

public class SheetTemplate {

	/**
	 * One side template per side; EnumMap keeps them in the enum's order and allows at most one
	 * per side.
	 */
	private EnumMap<SheetSides, SheetSideTemplate> sheetSideTemplates = new EnumMap<>(SheetSides.class);

	private MediumMap mediumMap;

	/**
	 * Both ids start at -1 until a keyword or createDummy sets them; keywords add to the
	 * destination id rather than replace it, so its start value is part of the result.
	 */
	private int mediaSourceId = -1;
	private int mediaDestinationId = -1;

	/**
	 * Copies stay 0 unless set, as createDummy does with 1.
	 */
	private int copies;

	private DuplexControl duplexControl = DuplexControl.SIMPLEX;
	private NUpFormats nUpFormat = NUpFormats.ONE;

	public SheetTemplate(MediumMap mediumMap) {
		this.mediumMap = mediumMap;
	}

	/**
	 * A single front side, destination 0, one copy, simplex and one-up; destination 0 gives
	 * keyword reading a zero base to add to.
	 */
	public static SheetTemplate createDummy(MediumMap mediumMap) {
		SheetTemplate dummy = new SheetTemplate(mediumMap);
		dummy.addSheetSideTemplate(SheetSides.FRONT, SheetSideTemplate.createDummy(dummy));
		dummy.setMediaDestinationId(0);
		dummy.setCopies(1);
		dummy.setDuplexControl(DuplexControl.SIMPLEX);
		dummy.setNUpFormat(NUpFormats.ONE);

		return dummy;
	}

	public EnumMap<SheetSides, SheetSideTemplate> getSheetSideTemplates() {
		return sheetSideTemplates;
	}

	public SheetSideTemplate getSheetSideTemplate(SheetSides sheetSide) {
		return sheetSideTemplates.get(sheetSide);
	}

	public void addSheetSideTemplate(SheetSides sheetSide, SheetSideTemplate sheetSideTemplate) {
		// The side is stored on the side template first, because that template's equality checks
		// include it.
		sheetSideTemplate.setSheetSide(sheetSide);
		sheetSideTemplates.put(sheetSide, sheetSideTemplate);
	}

	public int getMediaDestinationId() {
		return mediaDestinationId;
	}

	public void setMediaDestinationId(int mediaDestinationId) {
		this.mediaDestinationId = mediaDestinationId;
	}

	public int getMediaSourceId() {
		return mediaSourceId;
	}

	public void setMediaSourceId(int mediaSourceId) {
		this.mediaSourceId = mediaSourceId;
	}

	public MediumMap getMediumMap() {
		return mediumMap;
	}

	public int getCopies() {
		return copies;
	}

	public void setCopies(int copies) {
		this.copies = copies;
	}

	public DuplexControl getDuplexControl() {
		return duplexControl;
	}

	public void setDuplexControl(DuplexControl duplexControl) {
		this.duplexControl = duplexControl;
	}

	public NUpFormats getNUpFormat() {
		return nUpFormat;
	}

	public void setNUpFormat(NUpFormats nUpFormat) {
		this.nUpFormat = nUpFormat;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + mediaSourceId;		
		result = prime * result + mediaDestinationId;
		result = prime * result + copies;
		result = prime * result + ((duplexControl == null) ? 0 : duplexControl.hashCode());
		result = prime * result + ((nUpFormat == null) ? 0 : nUpFormat.hashCode());
		result = prime * result + ((sheetSideTemplates == null) ? 0 : sheetSideTemplates.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		SheetTemplate other = (SheetTemplate) obj;
		if (mediaSourceId != other.mediaSourceId)
			return false;		
		if (mediaDestinationId != other.mediaDestinationId)
			return false;
		if (copies != other.copies)
			return false;
		if (duplexControl != other.duplexControl)
			return false;
		if (nUpFormat != other.nUpFormat)
			return false;
		if (sheetSideTemplates == null) {
			if (other.sheetSideTemplates != null)
				return false;
		} else if (!sheetSideTemplates.equals(other.sheetSideTemplates))
			return false;
		return true;
	}

	/**
	 * Compares every setting directly, without any check from a superclass, then the side maps.
	 */
	public boolean equalsTo(SheetTemplate other) {
		if (this == other) {
			return true;
		}

		if (mediaSourceId != other.mediaSourceId) {
			return false;
		}

		if (mediaDestinationId != other.mediaDestinationId) {
			return false;
		}

		if (copies != other.copies) {
			return false;
		}

		if (duplexControl != other.duplexControl) {
			return false;
		}

		if (nUpFormat != other.nUpFormat) {
			return false;
		}

		if (sheetSideTemplates != null) {
			// Maps of different sizes differ; with equal sizes, each side here must exist in the
			// other map and match through SheetSideTemplate.equalsTo, e.g. front only against
			// front and back fails on size.
			if (sheetSideTemplates.size() != other.sheetSideTemplates.size()) {
				return false;
			}

			for (Map.Entry<SheetSides,SheetSideTemplate> e : sheetSideTemplates.entrySet()) {
				SheetSideTemplate otherSide = other.sheetSideTemplates.get(e.getKey());
				if (otherSide == null || !e.getValue().equalsTo(otherSide)) {
					return false;
				}
			}
		} else if (other.sheetSideTemplates != null) {
			return false;
		}

		return true;
	}
}
