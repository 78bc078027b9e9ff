/*
 * Declares the one-byte unsigned unit base field, whose known values come from the shared
 * UnitBases enum rather than a nested one. instantiate creates a plain RichField for each
 * occurrence, and printUnknownEntity formats values outside that set as hex with an unknown
 * marker.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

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

public class UnitBaseTpl extends RichFieldTpl {
    public static final UnitBaseTpl INSTANCE = new UnitBaseTpl();


    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    public UnitBaseTpl() {
        super("UnitBase", "Unit base", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    public L2RichValueEntity[] getValueSet() {
        return UnitBases.values();
    }


    /**
     * Same formatting as in SymbFlgsTpl: hex of value.asLong() between x' and ', then ' -
     * (unknown)'.
     */
    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(),1,null, "x'","'") + " - (unknown)";
    }
}
