/*
 * Describes the "PFCFlgs" control flags field, sized by FixedLengthTpl.LENGTH_1 and read as
 * BinaryInteger.UBIN, with two named values. Each Values entry prints only its description,
 * whereas printUnknownEntity prints the raw value in hex with "(unknown)".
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

public class PFCFlgsTpl extends RichFieldTpl
{
	/**
	 * Only 0 and 0x80 have entries; a value such as 0x81, which has a further bit set, matches
	 * neither of them.
	 */
	public enum Values implements L2RichValueEntity
	{
		B0(ValueFactory.createValue(0), "0-.. Reset to presentation process defaults prior"),
		B1(ValueFactory.createValue(0x80), "1-.. Do NOT reset fidelity controls to default");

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

		/**
		 * Omits the hex code that the other value sets in this package put in front, as the
		 * description itself begins with the bit pattern.
		 */
		public String printValue()
		{
			return description;
		}
	}
	
	public static final PFCFlgsTpl INSTANCE = new PFCFlgsTpl();
	
	public PFCFlgsTpl()
	{
		super("PFCFlgs", "Control Flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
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
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
