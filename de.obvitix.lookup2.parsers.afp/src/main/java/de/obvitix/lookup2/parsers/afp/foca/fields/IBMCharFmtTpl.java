/*
 * Describes a one-byte unsigned field giving the IBM character ID format, where the only known
 * code is 0x02. getValueSet gives the superclass a one-constant enum, and printUnknownEntity
 * formats any other code in hex with " - (unknown)".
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
 * IBM character ID format
 */
public class IBMCharFmtTpl extends RichFieldTpl {
	
	/**
	 * Holds only one constant, so every code other than 0x02, zero included, has no matching
	 * entity in this set.
	 */
	public static enum IBMCharFmtValues implements L2RichValueEntity {
		/**
		 * Code 0x02, labelled "EBCDIC GCGID".
		 */
		GCGID(ValueFactory.createValue(0x02),"EBCDIC GCGID")
		;

		private final L2RichValue<?> value;
		private final String description;

		 IBMCharFmtValues(final L2RichValue<?> value, final String description) {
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
          * Prints the code in hex at width 1 between x' and ', then " - " and the description.
          */
         public String printValue() {
             return ValueHelper.longToHexString(value.asLong(),1,null,"x'","'") + " - " + description;
         }	
	}
	
	//instance
	public static final IBMCharFmtTpl INSTANCE = new IBMCharFmtTpl();
	
	/**
	 * Registered as "IBMCharFmt" with one fixed byte read unsigned.
	 */
	public IBMCharFmtTpl() {
		 super("IBMCharFmt", "IBM character ID format", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN );
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement,this);
	}

	/**
	 * Returns the enum constants as the value set for lookups.
	 */
	public L2RichValueEntity[] getValueSet() {
		return IBMCharFmtValues.values();
	}

	/**
	 * Same hex layout as printValue, ending in " - (unknown)".
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(),1,null,"x'","'")+" - (unknown)";
	}
}
