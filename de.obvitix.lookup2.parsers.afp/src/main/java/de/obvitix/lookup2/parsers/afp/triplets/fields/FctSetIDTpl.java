package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
* Tripletdefinition and information for the AFP field FctSetID-Triplet.<br/>
* <br/>
* This field specifies the function set to which this triplet applies.<br/>
*/
public class FctSetIDTpl extends RichFieldTpl
{
/**
* ENUM containing the values for the function set ID field.<br/>
* <br/>
* The following values (in hexadecimal) are known:<br/>
* 01 Graphic Arts (GA)<br/>
*/
public enum FunctionSetValues implements L2RichValueEntity
{
/**
 * Value must match the UBIN reading of the two-byte field for matching to find this entity.
 */
GA(ValueFactory.createValue(0x1L), "MO:DCA GA (Graphic Arts)");

private final L2RichValue<?> value;
private final String description;

private FunctionSetValues(L2RichValue<?> value, String description)
{
this.value = value;
this.description = description;
}

@Override
public L2RichValue<?> getValue()
{
return value;
}

@Override
public String getDescription()
{
return description;
}

/**
 * Pads to two hex digits, e.g. 1 prints as x'01' - MO:DCA GA (Graphic Arts).
 */
public String printValue()
{
return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - " + description;
}
}

/**
* Use this instance when accessing the FctSetID field definition.
*/
public static final FctSetIDTpl INSTANCE = new FctSetIDTpl();

public FctSetIDTpl()
{
// Two bytes are read, so the unsigned value can range from 0 to 65535.
super("FctSetID", "Function set ID", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
}

@Override
public RichField instantiate(L2ParentElement parentElement)
{
return new RichField(parentElement, this);
}

/**
 * Entities that the parsed value is matched against; any other value is printed through
 * printUnknownEntity.
 */
public L2RichValueEntity[] getValueSet()
{
return FunctionSetValues.values();
}

/**
 * Pads to only one hex digit, while known values use two, so the widths differ, e.g. 1 prints as
 * x'1' - (unknown).
 */
public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
{
return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
}
}
