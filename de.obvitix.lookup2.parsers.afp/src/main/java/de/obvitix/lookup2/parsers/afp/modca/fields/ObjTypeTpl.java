/*
 * Describes the "ObjType" field, sized by FixedLengthTpl.LENGTH_1 and read as BinaryInteger.UBIN,
 * with six known object codes. getValueSet returns the Values entries, whose printValue shows code
 * and description, and printUnknownEntity formats any other code the same way with "(unknown)" in
 * place of a description. ObjTypePPOTpl keeps the same name and layout but lists only 0x92, 0xDF
 * and 0xFB, and 0xDF appears only there.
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

public class ObjTypeTpl extends RichFieldTpl
{
	/**
	 * Codes 0x92 and 0xFB also appear in ObjTypePPOTpl, where 0x92 carries a different
	 * description.
	 */
	public enum Values implements L2RichValueEntity
	{
		X5F(ValueFactory.createValue(0x5F), "Page Segment"),
		X92(ValueFactory.createValue(0x92), "Object Container"),
		X9B(ValueFactory.createValue(0x9B), "Presentation Text object with OEG (PTOCA)"),
		XBB(ValueFactory.createValue(0xBB), "Graphics (GOCA)"),
		XEB(ValueFactory.createValue(0xEB), "Bar Code (BCOCA)"),
		XFB(ValueFactory.createValue(0xFB), "Image (IOCA)"),;

		private final L2RichValue<?>		value;
		private final String	description;

		private Values(L2RichValue<?> value, String description)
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
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}
	
	public static final ObjTypeTpl INSTANCE = new ObjTypeTpl();

	public ObjTypeTpl()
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
		return Values.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		// Uses width 1 and the same prefix and suffix as printValue, so known and unknown codes
		// share one hex form; an unlisted 0x10, for example, gets that hex text followed by " -
		// (unknown)".
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
	
}
