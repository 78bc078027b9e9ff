/*
 * Describes the one-byte unsigned unit base field and builds plain RichField instances for it. Its
 * known codes come from UnitBases, and printUnknownEntity formats a value as hex followed by
 * (unknown).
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
 * Template for the Unit Base field.
 *
 */
public class UnitBaseTpl extends RichFieldTpl
{
    public static final UnitBaseTpl INSTANCE = new UnitBaseTpl();

    public UnitBaseTpl()
    {
        super("UnitBase",
              "Unit base",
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
        // XBaseTpl uses the same UnitBases entries, so both fields print matching labels for the
        // same code.
        return UnitBases.values();
    }

    public String printUnknownEntity(L2RichValue<?> p_value) throws L2Exception
    {
        // Same hex layout as the other templates in this package, with (unknown) in place of a
        // description.
        return ValueHelper.longToHexString(p_value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
