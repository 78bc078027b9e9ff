/*
 * Answers page-layout queries for one repeating group of a page position record, using its child
 * fields. Each method finds a field by template class with findDownTpl. It then either converts
 * the field's value or maps its matched enum entity. The sheet side drives the label, the N-up
 * partition and front or back, while the page flags drive variable data, overlays and overlay
 * placement. A missing flags or PMC id field yields defaults.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.common.units.Length;
import de.obvitix.common.units.Point;
import de.obvitix.common.units.Units;
import de.obvitix.lookup2.parsers.afp.NUpFormats;
import de.obvitix.lookup2.parsers.afp.Orientation;
import de.obvitix.lookup2.parsers.afp.OverlayPositions;
import de.obvitix.lookup2.parsers.afp.SheetSides;
import de.obvitix.lookup2.parsers.afp.modca.fields.PGOrientTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.PMCid;
import de.obvitix.lookup2.parsers.afp.modca.fields.PgFlgsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SHSideTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XmOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YmOsetTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class PGP2RG extends RichRecordContext implements PGPRG
{
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
	public PGP2RG(L2ParentElement parentElement, RichRecordTpl template)
	{
		super(parentElement, template);
	}
	
	@Override
	public String getLabel()
	{
		// The position among the parent's children is one-based, so the second group is labelled
		// "2. " plus its id. The sheet side's short description is added in parentheses when a
		// side matched.
		int pos = getParent().getChildren().indexOf(this)+1;
		SHSideTpl.SHSideValues part = (SHSideTpl.SHSideValues) ((RichField) findDownTpl(SHSideTpl.class)).matchingEntity();
		return pos+". "+getId()+(part!=null?" ("+part.getShortDesc()+")":"");
	}
	
	@Override
	public NUpFormats getNUpPartition()
	{
		SHSideTpl.SHSideValues side = (SHSideTpl.SHSideValues) ((RichField) findDownTpl(SHSideTpl.class)).matchingEntity();
		if(side==null)
			return null;
		// Front and back of the same partition give the same N-up value; for example, PART3_BACK
		// gives THREE. Any other side value falls through to null.
		switch(side)
		{
			case PART1_FRONT:
			case PART1_BACK:
				return NUpFormats.ONE;
			case PART2_FRONT:
			case PART2_BACK:
				return NUpFormats.TWO;
			case PART3_FRONT:
			case PART3_BACK:
				return NUpFormats.THREE;
			case PART4_FRONT:
			case PART4_BACK:
				return NUpFormats.FOUR;
		}
		return null;
	}
	
	@Override
	public SheetSides getSheetSide()
	{
		SHSideTpl.SHSideValues matchingEntity = (SHSideTpl.SHSideValues) ((RichField) findDownTpl(SHSideTpl.class)).matchingEntity();
		// Without a matched side the group counts as front. Only DEFAULT_BACK and the four
		// PARTn_BACK values give BACK.
		if(matchingEntity==null)
			return SheetSides.FRONT;
		
		switch(matchingEntity)
		{
			case DEFAULT_BACK:
			case PART1_BACK:
			case PART2_BACK:
			case PART3_BACK:
			case PART4_BACK:
				return SheetSides.BACK;
		}
		return SheetSides.FRONT;
	}
	
	@Override
	public Point getOrigin(Point resolution) throws L2Exception
	{
		long xOrigin = ((RichField) findDownTpl(XmOsetTpl.class)).getValue().asLong();
		long yOrigin = ((RichField) findDownTpl(YmOsetTpl.class)).getValue().asLong();
		// Each offset is divided by the resolution's component in inches, so an X offset of 1440
		// at an X value of 1440 becomes a 1 inch length.
		Length xLength = new Length(xOrigin/resolution.getX(Units.IN), Units.IN);
		Length yLength = new Length(yOrigin/resolution.getY(Units.IN), Units.IN);
		return new Point(xLength, yLength);
	}
	
	@Override
	public Orientation getOrientation()
	{
		try
		{
			double orientation = ((RichField) findDownTpl(PGOrientTpl.class)).getValue().asDouble();
			return new Orientation(orientation);
		}
		catch(L2Exception e)
		{
			// The parent is marked rather than this group, and callers still receive portrait as a
			// usable orientation.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
		}
		return Orientation.PORTRAIT;
	}
	
	@Override
	public boolean presentVariableData()
	{
		RichField field = (RichField) findDownTpl(PgFlgsTpl.class);
		if(field!=null)
		{
			@SuppressWarnings("unchecked")
			PgFlgsTpl.Values pgFlags = (PgFlgsTpl.Values) field.matchingEntity(); 
			// Returns false for the eight flag values whose name starts with B1. With no flags
			// field, the answer is true.
			switch(pgFlags)
			{
				case B1000:
				case B1001:
				case B1010:
				case B1011:
				case B1100:
				case B1101:
				case B1110:
				case B1111:				
					return false;
			}
		}
		return true;
	}
	
	@Override
	public boolean presentOverlays()
	{
		RichField field = (RichField) findDownTpl(PgFlgsTpl.class);
		if(field!=null)
		{
			@SuppressWarnings("unchecked")
			PgFlgsTpl.Values pgFlags = (PgFlgsTpl.Values) field.matchingEntity(); 
			// Returns false for values whose name has 1 as its second digit, such as B0100 or
			// B1101.
			switch(pgFlags)
			{
				case B0100:
				case B0101:
				case B0110:
				case B0111:
				case B1100:
				case B1101:
				case B1110:
				case B1111:
					return false;
			}
		}
		return true;
	}
	
	@Override
	public OverlayPositions overlayPosition()
	{
		RichField field = (RichField) findDownTpl(PgFlgsTpl.class);
		if(field!=null)
		{
			@SuppressWarnings("unchecked")
			PgFlgsTpl.Values pgFlags = (PgFlgsTpl.Values) field.matchingEntity(); 
			// Returns PARTITION for values whose name has 1 as its third digit, such as B0010. Any
			// other value, or a missing flags field, gives PAGE.
			switch(pgFlags)
			{
				case B0010:
				case B0011:
				case B0110:
				case B0111:
				case B1010:
				case B1011:
				case B1110:
				case B1111:				
					return OverlayPositions.PARTITION;	
			}
		}
		return OverlayPositions.PAGE;
	}
	
	@Override
	public int pmcToRead() throws L2Exception
	{
		PMCid field = findDown(PMCid.class);
		// Without a PMC id field the result is 255; otherwise the id value is narrowed to int.
		return field!=null?(int)field.getValue().asLong():255;
	}
}
