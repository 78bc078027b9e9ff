/*
 * Defines the Oce2up single-value field, whose allowed codes are the six constants of the nested
 * Oce2upValues enum. getValueSet returns them to the framework. A known entry prints as hex plus
 * its description, and printUnknownEntity prints other values as hex with an (unknown) tag.
 * instantiate binds a new RichField to this shared template for each parent element.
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

public class Oce2upTpl extends RichFieldTpl {
    
    public enum Oce2upValues implements L2RichValueEntity {
        
        /**
         * Declaration order is not numeric order: ASIS (0xFF) comes first, so values() yields
         * 0xFF, 0x00, 0x01, 0x02, 0x04, 0x05. Code 0x03 has no entry.
         */
        ASIS(ValueFactory.createValue(0xFF), "As is (FormDef & as per Océ docs.)"),
    	OFF(ValueFactory.createValue(0x00), "No Two-up"),
		ON_LEFT(ValueFactory.createValue(0x01), "Normal Two-up (left/right)"),
		ICOPIES(ValueFactory.createValue(0x02), "Identical Copies"),
		/**
		 * Two separate codes, 0x04 and 0x05, both describe inversed two-up; their descriptions
		 * tell them apart by the source each follows.
		 */
		ON_RIGHT1(ValueFactory.createValue(0x04), "Inversed Two-up (right/left, as per Océ docs.)"),
		ON_RIGHT2(ValueFactory.createValue(0x05), "Inversed Two-up (right/left, as per AFP spec.)");

        private final L2RichValue<?> value;
        private final String description;
        
        private Oce2upValues(L2RichValue<?> value, String description) {
            this.value = value;
            this.description = description;
        }
        
        @Override
        public L2RichValue<?> getValue() {
            return value;
        }

        @Override
        public String getDescription() {
            return description;
        }

		public String printValue() {
			// Same hex formatting as printUnknownEntity, followed by ' - ' and the description.
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
    
    }
    
    public static final Oce2upTpl INSTANCE = new Oce2upTpl(); 

    public Oce2upTpl() {
        super(
                "Oce2up",
                "Océ Two-up Method",
                FixedLengthTpl.LENGTH_1,
                BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
    public L2RichValueEntity[] getValueSet() {
        return Oce2upValues.values();
    }

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
