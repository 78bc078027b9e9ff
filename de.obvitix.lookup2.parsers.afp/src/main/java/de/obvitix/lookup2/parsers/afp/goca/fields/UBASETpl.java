/*
 * Describes a one-byte unsigned unit base field whose known values come from the UnitBases entity
 * set rather than a local enum. getValueSet supplies that set, and printUnknownEntity formats any
 * other number as hex between x' and ' with an unknown tag.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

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

public class UBASETpl extends RichFieldTpl {
    
    public static final UBASETpl INSTANCE = new UBASETpl();
    
    public UBASETpl() {
        super("UBASE", "Unit base for GPS",
              FixedLengthTpl.LENGTH_1,
              BinaryInteger.UBIN
        );
    }
    
    @Override public RichField instantiate(final L2ParentElement parentElement) { return new RichField(parentElement, this); }
    /**
     * Any change to UnitBases changes the values known here.
     */
    public L2RichValueEntity[] getValueSet() { return UnitBases.values(); }
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception { return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)"; }
}
