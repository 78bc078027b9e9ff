/*
 * Contract for one page-position repeating group: its N-up partition, sheet side, origin for a
 * given resolution and orientation. It also reports whether variable data and overlays are
 * presented, where overlays are placed, and which PMC to read.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.units.Point;
import de.obvitix.lookup2.parsers.afp.NUpFormats;
import de.obvitix.lookup2.parsers.afp.Orientation;
import de.obvitix.lookup2.parsers.afp.OverlayPositions;
import de.obvitix.lookup2.parsers.afp.SheetSides;
import de.obvitix.lookup2.plugins.api.L2Exception;

public interface PGPRG
{
	NUpFormats getNUpPartition();
	
	SheetSides getSheetSide();
	
	Point getOrigin(Point resolution) throws L2Exception;
	
	Orientation getOrientation();
	
	boolean presentVariableData();
	
	boolean presentOverlays();
	
	OverlayPositions overlayPosition();
	
	int pmcToRead() throws L2Exception;
}
