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
* Tripletdefinition and information for the AFP field Format qualifier.<br/>
* <br/>
* This field identifies the format of the data contained in the triplet data area.<br/>
*/
public class FmtQualTpl extends RichFieldTpl
{
/**
* ENUM containing the values for the format qualifier field.<br/>
* <br/>
* The following values (in hexadecimal) are known:<br/>
* 01 Object Cyclic Redundancy Check (CRC)<br/>
* 02 Resource Management triplet for fonts (retired)<br/>
*/
public enum FormatQualifierValues implements L2RichValueEntity
{
/**
 * Values are created from int literals here, while the other field enums use long literals.
 */
X01(ValueFactory.createValue(0x1), "Object Cyclic Redundancy Check (CRC)"),
X02(ValueFactory.createValue(0x2), "Resource Management triplet for fonts [Retired]");

private final L2RichValue<?> value;
private final String description;

private FormatQualifierValues(L2RichValue<?> value, String description)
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

public String printValue()
{
// A one-digit minimum pad, e.g. 2 prints as x'2' - Resource Management triplet for fonts
// [Retired].
return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
}
}

/**
* Use this instance when accessing the FmtQual field definition.
*/
public static final FmtQualTpl INSTANCE = new FmtQualTpl();

public FmtQualTpl()
{
// A single unsigned byte, so values range from 0 to 255.
super("FmtQual", "Format qualifier", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
}

@Override
public RichField instantiate(L2ParentElement parentElement)
{
return new RichField(parentElement, this);
}

/**
 * Values not in this set are printed through printUnknownEntity.
 */
public L2RichValueEntity[] getValueSet()
{
return FormatQualifierValues.values();
}

public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
{
// Same format as printValue with the description replaced by the text unknown.
return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
}
}
