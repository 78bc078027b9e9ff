/*
 * Describes the one-value ObjType field, whose allowed entries come from the shared
 * ResourceObjectTypes enum and not from a nested enum. instantiate binds a new RichField to this
 * template for each parent element. getValueSet hands the shared entries to the framework, and
 * printUnknownEntity formats a value as hex followed by an (unknown) tag.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class ObjTypeT21ROTTpl extends RichFieldTpl {
    
    /**
     * Shared instance built at class load; the constructor stays public, so extra instances remain
     * possible.
     */
    public static final ObjTypeT21ROTTpl INSTANCE = new ObjTypeT21ROTTpl(); 

    public ObjTypeT21ROTTpl() {
        super(
                "ObjType",
                "Object Type (Ressource object type)",
                FixedLengthTpl.LENGTH_1,
                BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
    public L2RichValueEntity[] getValueSet() {
        return ResourceObjectTypes.values();
    }

	/**
	 * Reads the value through asLong, so whatever L2RichValue is passed must support a numeric
	 * reading.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
