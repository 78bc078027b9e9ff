/*
 * Presents a format-1 PGP record as its single repeating group. Apart from the origin, every
 * answer is a constant. getOrigin reads the XmOsetTpl and YmOsetTpl fields that PGP1Tpl registers,
 * taken from the wrapped record.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.units.Length;
import de.obvitix.common.units.Point;
import de.obvitix.common.units.Units;
import de.obvitix.lookup2.parsers.afp.NUpFormats;
import de.obvitix.lookup2.parsers.afp.Orientation;
import de.obvitix.lookup2.parsers.afp.OverlayPositions;
import de.obvitix.lookup2.parsers.afp.SheetSides;
import de.obvitix.lookup2.parsers.afp.modca.fields.XmOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YmOsetTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class PGP1RG implements PGPRG {
  private PGP1 pgp1;

  public PGP1RG(PGP1 pgp1) {
    this.pgp1 = pgp1;
  }

  @Override
  public NUpFormats getNUpPartition() {
    return NUpFormats.ONE;
  }
  
  @Override
  public SheetSides getSheetSide() {
    return SheetSides.FRONT;
  }

  @Override
  public Point getOrigin(Point peRes) throws L2Exception {
    // Reads both offsets as raw long values, locating each field inside pgp1 by its template class
    // through findDownTpl.
    long x = ((RichField) pgp1.findDownTpl(XmOsetTpl.class)).getValue().asLong();
    long y = ((RichField) pgp1.findDownTpl(YmOsetTpl.class)).getValue().asLong();
    
    // Dividing each offset by the resolution per inch yields inches. For example, an offset of
    // 2880 at 1440 units per inch gives 2 inches.
    return new Point(new Length(x/peRes.getX(Units.IN), Units.IN), new Length(y/peRes.getY(Units.IN), Units.IN));
  }

  @Override
  public Orientation getOrientation() {
    return Orientation.PORTRAIT;
  }

  @Override
  public boolean presentVariableData() {
    return true;
  }

  @Override
  public boolean presentOverlays() {
    return true;
  }

  @Override
  public OverlayPositions overlayPosition() {
    return OverlayPositions.PAGE;
  }

  @Override
  public int pmcToRead() throws L2Exception {
    return 0xff;
  }
}
