/*
 * Runs after a color specification record is read and turns its fields into context variables that
 * later color value templates depend on. afterRead stores the color space field's value under
 * GOCA_COLOR_SPACE_VAR, then sums up to four color sizes, looked up by size template class name.
 * It divides the sum by 8 and stores the result under GOCA_COLOR_VALUE_SIZE, which the color value
 * templates use as their length.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize4Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class GLRGD_ColorSpec extends RichRecord {

    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    /**
     * Context variable holding the GOCA color space.
     */
    public static final String GOCA_COLOR_SPACE_VAR = "GOCAColorSpaceVariable";

    /**
     * Context variable holding the size of the color values in GOCA records,
     * in bytes.
     */
    public static final String GOCA_COLOR_VALUE_SIZE = "GOCAColorValueSize";

    // =========================================================================
    // === LENGTHS =============================================================
    // =========================================================================

    static final FixedLengthTpl LENGTH_11 = new FixedLengthTpl(Integer.valueOf(11));

    // =========================================================================
    // === CONSTRUCTORS ========================================================
    // =========================================================================

    public GLRGD_ColorSpec(L2ParentElement parent, RichRecordTpl tpl) {
        super(parent, tpl);
    }

    // =========================================================================
    // === METHODS =============================================================
    // =========================================================================

    @Override
    public boolean afterRead() {
        /*
         * Get and store color space.
         */
        boolean onlyLinked = super.afterRead();
        // A false result from super.afterRead() returns at once, before any context variable is
        // set; the method returns false on every path.
        if (!onlyLinked) {
            return onlyLinked;
        }

        // store the colorspace to use it in the token evaluations
        RichField colorSpace = (RichField) findDownTpl(ColorSpaceTpl.class);
        // If storing the color space throws, neither variable is written; if a size conversion
        // throws, the color space is already stored but the value size is not.
        try {
            setContextVariable(GOCA_COLOR_SPACE_VAR, colorSpace.getValue());

            /*
             * Get and store color value size: the sum of the color size bits,
             * converted to bytes.
             */
            long colorValueSize = 0;
            // Each size adds 0 when its context variable is unset, so the sum covers only sizes
            // present; CMYK sizes of 8, 8, 8 and 8 sum to 32 bits.
            colorValueSize = colorValueSize + colorSize(ColorSize1Tpl.class.getName());
            colorValueSize = colorValueSize + colorSize(ColorSize2Tpl.class.getName());
            colorValueSize = colorValueSize + colorSize(ColorSize3Tpl.class.getName());
            colorValueSize = colorValueSize + colorSize(ColorSize4Tpl.class.getName());
            // Integer division truncates, so 12 bits gives 1 byte and anything under 8 bits gives
            // 0.
            colorValueSize = colorValueSize / 8;
            setContextVariable(GOCA_COLOR_VALUE_SIZE, ValueFactory.createValue(Long.valueOf(colorValueSize)));
        } catch (L2Exception ex) {
            // Logs with the hash code of the MTrimmedWindow context variable and the color space
            // field's id, then marks the record with Marker.ERROR instead of propagating the
            // exception.
            LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), colorSpace.getId(), colorSpace,
                    ex.getLocalizedMessage(), ex);
            setMarker(Marker.ERROR);
        }

        return false;
    }

    /**
     * Reads the context variable keyed by the size template's class name and converts it with
     * asLong; an unset variable counts as 0 bits, while a conversion failure propagates as
     * L2Exception.
     */
    private long colorSize(String colorSizeClassName) throws L2Exception {
        final L2RichValue<?> colorSize = (L2RichValue<?>) getContextVariable(colorSizeClassName);
        return colorSize != null ? colorSize.asLong() : 0L;
    }

}
