package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * X-axis image units
 */
public class XUnitsTpl extends RichFieldTpl {
    /**
     * Singleton
     */
    public static final XUnitsTpl INSTANCE = new XUnitsTpl();

    public XUnitsTpl() {
        // Two-byte unsigned image points per unit base; for GOCA images the value must not exceed
        // 3600.
        super("XUnits", "X-axis image units", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        // A plain RichField is used, so the 3600 limit for GOCA images is not checked when the
        // field is read.
        return new RichField(parentElement, this);
    }

    /*
   This field specifies units of measure in the X direction. Units are the number of image points per unit base. The value designates the distance between the center of image points in an X line. If the values are valid within the constraints of Raster Pattern Technology, the devices default is acceptable to the architecture, however, there may be additional character architecture device constraints. The image units must not be greater than the device units.

   Type: UBIN

   For GOCA image objects:
   -  GOCA image uses a fixed resolution of 3600 image points per unit of measurement per axis.

   This field specifies units of measure in the X direction. Units are the number of image points per unit base. The value designates the distance between the centerline in an X line of one image point to the centerline of the next image point. The maximum value must not be greater than 3600.
    */
}
