/*
 * Declares the InstInf field, labelled Installer information, as a LENGTH_1 UBIN integer with a
 * two-entry value set in the nested Values enum. getValueSet exposes both constants, and
 * printValue shows the hex code in front of the description. printUnknownEntity gives any other
 * value the same hex form followed by an unknown marker.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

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

public class InstInfTpl
					extends RichFieldTpl
{
	/**
	 * Only 0x00 and 0x01 are named, so any other value, such as 0x02, matches neither constant.
	 */
	public enum Values implements L2RichValueEntity
	{
		X00 (ValueFactory.createValue(0x00), "Installer information not specified"),
		X01 (ValueFactory.createValue(0x01), "Installer information specified");

		private final L2RichValue<?> value;
		private final String description;

		private Values(L2RichValue<?> value, String description)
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
		 * Puts the code in hex in front of the description, using the same formatting arguments as
		 * printUnknownEntity. As a result, known and unknown values start with the same x'..'
		 * form, and X01 ends in - Installer information specified.
		 */
		public String printValue()
		{
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}

	public final static InstInfTpl INSTANCE = new InstInfTpl();

	public InstInfTpl()
	{
		super("InstInf","Installer information", FixedLengthTpl.LENGTH_1,BinaryInteger.UBIN);
	}

	// MAIN INSTANTIATOR

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}

	// METHODS

	public L2RichValueEntity[] getValueSet()
	{
		return Values.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
