/*
 * Describes an "ObjType" field sized by FixedLengthTpl.LENGTH_1 and read as BinaryInteger.UBIN,
 * and supplies its known codes as an enum value set. getValueSet hands out the three entries, each
 * printing its code in hex together with its description, while printUnknownEntity formats a code
 * that no entry stands for as hex followed by "(unknown)". It shares its name, length and datatype
 * with ObjTypeTpl but offers a smaller set of codes.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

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

public class ObjTypePPOTpl extends RichFieldTpl
{
	/**
	 * Each constant pairs a code created through ValueFactory with the text shown for it; the
	 * constant names mirror the hex codes.
	 */
	public enum ObjTypePPOValues implements L2RichValueEntity
	{
		X92(ValueFactory.createValue(0x92), "Other object data"),
		XDF(ValueFactory.createValue(0xDF), "Overlay"),
		XFB(ValueFactory.createValue(0xFB), "Image (IOCA)");

		private final L2RichValue<?>		value;
		private final String	description;

		private ObjTypePPOValues(L2RichValue<?> value, String description)
		{
			this.value = value;
			this.description = description;
		}

		public L2RichValue<?> getValue()
		{
			return value;
		}

		public String getDescription()
		{
			return description;
		}

		public String printValue()
		{
			// Builds hex text at width 1 with the prefix x' and suffix ' passed here, then appends
			// " - " and the description.
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}
	
	public static final ObjTypePPOTpl INSTANCE = new ObjTypePPOTpl();

	public ObjTypePPOTpl()
	{
		super("ObjType", "Object Type", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
	
	public L2RichValueEntity[] getValueSet()
	{
		return ObjTypePPOValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
	
}
