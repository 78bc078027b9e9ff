/*
 * Describes the one-byte unsigned X-axis image resolution unit base and builds plain RichField
 * instances for it. Known codes are labelled with the entries of UnitBases.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.UnitBases;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Template for the XBase field.
 *
 */
public class XBaseTpl extends RichFieldTpl
{
    public static final XBaseTpl INSTANCE = new XBaseTpl();

    public XBaseTpl()
    {
        // One unsigned byte, so codes range from 0 to 255.
        super("XBase",
              "X-axis image resolution unit base",
              FixedLengthTpl.LENGTH_1,
              BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement p_parent)
    {
        return new RichField(p_parent, this);
    }

    public L2RichValueEntity[] getValueSet()
    {
        // Shares the UnitBases value set with UnitBaseTpl, so the same code prints the same label
        // in both fields.
        return UnitBases.values();
    }

    public String printUnknownEntity(L2RichValue<?> p_value) throws L2Exception
    {
        // Formats a value as hex between x' and ', followed by " - (unknown)", the same layout the
        // other templates here use.
        return ValueHelper.longToHexString(p_value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
