/*
 * Turns the raw two-byte finishing operation parameter into a readable label whose meaning depends
 * on the finishing operation type held in a sibling field. printValue first reads its own number.
 * It then asks the parent element for the field built from UP3iFinOpTypeTpl, takes that field's
 * matching enum entry and picks a per-type table of labels. Type and parameter must both be parsed
 * under the same parent before printValue is called. A value that cannot be read is logged, flags
 * the parent as an error and is then treated as -1.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * UP3i Finishing operation parm field.
 *
 */
public class UP3iFinOpParm extends RichField
{
    /**
     * One logger for all instances, created with the parser's category name.
     */
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    /**
     * Only passes parent and template on; UP3iFinOpParmTpl.instantiate builds this class with
     * itself as the template.
     */
    public UP3iFinOpParm(L2ParentElement p_parent, RichFieldTpl p_template)
    {
        super(p_parent, p_template);
    }

    /**
     * Read errors from getValue are caught here, so a bad value still yields a label instead of
     * aborting the printout.
     */
    @Override
    public String printValue()
    {
        //---
        // value
        //---
        long lFinOpParm = -1;
        // -1 is kept when reading fails and matches no numbered case. INTERP then prints bin -1,
        // FOLD prints F255-255 because its masks keep only the low 16 bits, and other types print
        // their fallback.
        try
        {
            lFinOpParm = getValue().asLong();
        }
        catch (L2Exception p_ex)
        {
            // The logger is keyed by the hash code of the trimmed window taken from the context;
            // this line uses that lookup without a null check.
            LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, p_ex.getLocalizedMessage(), p_ex);
            // Marks the parent rather than this field, so the whole enclosing element shows the
            // error; rendering continues with -1.
            getParent().setMarker(Marker.ERROR);
        }

        //---
        // finishing operation type
        //---
        RichField oFinOpType = (RichField) ((L2RichParentElement) getParent()).findDownTpl(UP3iFinOpTypeTpl.class);
        L2RichValueEntity oTypeEntity = oFinOpType.matchingEntity();
        // A type code with no matching entry is handled like NOOP, which sends it to the default
        // branch below.
        if (oTypeEntity == null)
        {
            oTypeEntity = UP3iFinOpTypeTpl.FinishingOperationValues.NOOP;
        }

        // The cast holds because the type template's value set is FinishingOperationValues; NOOP,
        // SPECIAL and unmatched codes have no case of their own and use the default branch.
        switch ((UP3iFinOpTypeTpl.FinishingOperationValues) oTypeEntity)
        {
            case INTERP:
            {
                // Casting to int keeps the number intact, because the field is two unsigned bytes
                // in the range 0 to 65535.
                switch ((int) lFinOpParm)
                {
                    // Only 0xffff (65535) gets the default label; any other number is printed as
                    // the bin number.
                    case 0xffff:
                        return "Default bin / stock";
                    default:
                        return "Interpose from from bin " + lFinOpParm;
                }
            }
            case FOLD:
            {
                switch ((int) lFinOpParm)
                {
                    case 0:
                        return "No fold";
                    case 0xffff:
                        return "Device default";
                    default:
                    {
                        // high byte and low byte of the parameter
                        long lFirst = ((lFinOpParm & 0xff00L) >>> 8);
                        long lSecond = lFinOpParm & 0xffL;

                        // Example: parameter 0x0204 gives high byte 2 and low byte 4, printed as
                        // F2-4.
                        return "F" + lFirst + "-" + lSecond;
                    }
                }
            }
            case STAPLE:
            {
                switch ((int) lFinOpParm)
                {
                    case 1:
                        return "Corner staple";
                    case 2:
                        return "Saddle stitch in";
                    case 3:
                        return "Saddle stitch out";
                    case 4:
                        return "Edge stitch";
                    default:
                        return "Default";
                }
            }
            case CUT:
            {
                switch ((int) lFinOpParm)
                {
                    case 1:
                        return "Separation cut";
                    case 2:
                        return "Perforation cut";
                    case 3:
                        return "Cross cut";
                    case 4:
                        return "Signature cut";
                    default:
                        return "Default";
                }
            }
            case TRIM:
            {
                switch ((int) lFinOpParm)
                {
                    case 1:
                        return "Front edge";
                    case 2:
                        return "1 edge";
                    case 3:
                        return "3 edge";
                    case 4:
                        return "5 edge";
                    default:
                        return "Default";
                }
            }
            case OFFSET:
            {
                switch ((int) lFinOpParm)
                {
                    case 1:
                        return "Offset to left";
                    case 2:
                        return "Offset to right";
                    default:
                        return "Default";
                }
            }
            case STACK:
            {
                switch ((int) lFinOpParm)
                {
                    case 1:
                        return "Alternate offset stack";
                    case 2:
                        return "Deliver stack";
                    case 3:
                        return "Accumulate paper";
                    default:
                        return "Default";
                }
            }
            case ROTATE:
            {
                switch ((int) lFinOpParm)
                {
                    case 1:
                        return "90° clockwise";
                    case 2:
                        return "180° clockwise";
                    case 3:
                        return "270° clockwise";
                    // Codes 256 and 512 (0x0100, 0x0200) sit in the high byte, unlike the
                    // quarter-turn codes 1 to 3.
                    case 256:
                        return "Turn 180° x direction";
                    case 512:
                        return "Turn 180° y direction";
                    default:
                        return "Default";
                }
            }
            case PUNCH:
            {
                switch ((int) lFinOpParm)
                {
                    case 1:
                        return "Round hole";
                    case 2:
                        return "Rectangular hole";
                    default:
                        return "Default";
                }
            }
            // The parameter is ignored for BIND, and likewise for TABLE below.
            case BIND:
            {
                return "Default";
            }
            case MERGE:
            {
                switch ((int) lFinOpParm)
                {
                    case 1:
                        return "Handle most left page first";
                    case 2:
                        return "Handle most right page first";
                    default:
                        return "Default";
                }
            }
            case BANDING:
            {
                switch ((int) lFinOpParm)
                {
                    case 1:
                        return "Single band wrap";
                    case 2:
                        return "Double band wrap";
                    case 3:
                        return "Crossing band wrap";
                    default:
                        return "Default";
                }
            }
            case SHRINK:
            {
                switch ((int) lFinOpParm)
                {
                    case 1:
                        return "Shrink wrap";
                    default:
                        return "Default";
                }
            }
            case WINDING:
            {
                switch ((int) lFinOpParm)
                {
                    case 1:
                        return "Rewind";
                    default:
                        return "Default";
                }
            }
            case PRINT:
            {
                switch ((int) lFinOpParm)
                {
                    case 1:
                        return "Print";
                    default:
                        return "Default";
                }
            }
            case BOOKLET:
            {
                switch ((int) lFinOpParm)
                {
                    case 1:
                        return "Booklet";
                    case 2:
                        return "Book";
                    default:
                        return "Default";
                }
            }
            case TABLE:
            {
                return "Default";
            }
            // Reached by NOOP, SPECIAL and type codes with no entry. Only 0xffff gets a label;
            // other values are formatted as hex by ValueHelper.longToHexString with "0x" passed
            // in.
            default:
            {
                switch ((int) lFinOpParm)
                {
                    case 0xffff:
                        return "Not applicable";
                    default:
                        return ValueHelper.longToHexString(lFinOpParm, null, "0x", null);
                }
            }
        }
    }
}
