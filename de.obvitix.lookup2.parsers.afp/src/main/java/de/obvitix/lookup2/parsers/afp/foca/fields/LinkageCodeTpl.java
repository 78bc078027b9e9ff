/*
 * Describes a one-byte unsigned linkage code field with two known values, 0x00 for linked and 0x01
 * for unlinked. getValueSet gives the superclass those two constants, and printUnknownEntity
 * formats any other byte in hex with " - (unknown)".
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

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
 * Linkage code
 */
public class LinkageCodeTpl extends RichFieldTpl {
	
	/**
	 * Holds two constants, so only the bytes 0x00 and 0x01 have a description; 0x02 to 0xFF fall
	 * outside the set.
	 */
	public static enum LinkCodeValues implements L2RichValueEntity {
		/**
		 * Zero means "Linked" here, so an all-zero byte has a meaning of its own.
		 */
		X00(ValueFactory.createValue(0x00L),"Linked"),
		X01(ValueFactory.createValue(0x01L),"Unlinked")
		;

		private final L2RichValue<?> value;
		private final String description;

		LinkCodeValues(final L2RichValue<?> value, final String description) {
            this.value = value;
            this.description = description;
        }

        public L2RichValue<?> getValue() {
            return value;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Prints the code in hex at width 1 between x' and ', joined to the description by " - ".
         */
        public String printValue() {
            return ValueHelper.longToHexString(value.asLong(),1,null,"x'","'") + " - " + description;
        }
	}
	
	//instance
	public static final LinkageCodeTpl INSTANCE = new LinkageCodeTpl();
	
	/**
	 * The registered name is "LinkCode", shorter than the class name; the field is one fixed byte,
	 * read unsigned.
	 */
	public LinkageCodeTpl() {
		 super("LinkCode", "Linkage code", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN );
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement,this);
	}

	/**
	 * Supplies both constants as the value set for lookups.
	 */
	public L2RichValueEntity[] getValueSet() {
		return LinkCodeValues.values();
	}
	
	/**
	 * Text for bytes that have no constant: the hex form, then " - (unknown)".
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(),1,null,"x'","'")+" - (unknown)";
	}
}
