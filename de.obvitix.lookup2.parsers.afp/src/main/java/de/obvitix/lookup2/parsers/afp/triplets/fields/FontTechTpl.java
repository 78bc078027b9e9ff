/*
 * Defines the one-byte Font technology field and the font technology codes it can match. The
 * template declares a fixed length of one byte decoded as an unsigned binary integer. The enum's
 * values form the value set used to name a decoded value, and printUnknownEntity formats any code
 * outside that set.
 */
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
* Tripletdefinition and information for the AFP field FontTech.<br/>
* <br/>
* This field identifies the technology used by the font.<br/>
*/
public class FontTechTpl extends RichFieldTpl
{
/**
* ENUM containing the values for the font tech field.<br/>
* <br/>
* 20 TrueType/OpenType<br/>
*/
public enum FontTechValues implements L2RichValueEntity
{
/**
 * The only known code, which names TrueType/OpenType fonts.
 */
X20(ValueFactory.createValue(0x20L), "TrueType/OpenType");

/**
 * The decoded value an incoming field value is matched against.
 */
private final L2RichValue<?> value;
private final String description;

private FontTechValues(L2RichValue<?> value, String description)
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
 * Formats the code in hex, wrapped as x'..', followed by the description.
 */
public String printValue()
{
return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
}
}

/**
* Use this instance when accessing the FontTech field definition.
*/
public static final FontTechTpl INSTANCE = new FontTechTpl();

public FontTechTpl()
{
// Name, title, fixed one-byte length and unsigned binary decoding for this field.
super("FontTech", "Font technology", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
}

@Override
public RichField instantiate(L2ParentElement parentElement)
{
// Plain RichField instances suffice, since no runtime data type is needed.
return new RichField(parentElement, this);
}

/**
 * Returns every enum constant, which is the set of codes a decoded value can be named by.
 */
public L2RichValueEntity[] getValueSet()
{
return FontTechValues.values();
}

/**
 * Formats an unmatched code the same way as a known one, with "(unknown)" in place of the
 * description.
 */
public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
{
return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
}
}
