/*
 * Defines the ObjType field for a context that allows exactly two object types, listed in the
 * nested ObjTypeValues enum. getValueSet exposes that enum to the rich-field framework. Each entry
 * prints as its hex code followed by its description, while printUnknownEntity prints a value as
 * hex with an (unknown) tag instead. instantiate gives each parent element its own RichField that
 * shares this single template.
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

public class ObjTypeT5ATpl extends RichFieldTpl {
    
    public enum ObjTypeValues implements L2RichValueEntity {
        
    	/**
    	 * Codes 0xA8 and 0xAF; values() returns them in this declaration order.
    	 */
    	XA8(ValueFactory.createValue(0xA8), "Document"),
    	XAF(ValueFactory.createValue(0xAF), "Page or paginated object");

        private final L2RichValue<?> value;
        private final String description;
        
        private ObjTypeValues(L2RichValue<?> value, String description) {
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
			// Uses the same longToHexString arguments as printUnknownEntity, so known and unknown
			// values share one hex layout and differ only after the ' - ' separator.
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
    
    }
    
    public static final ObjTypeT5ATpl INSTANCE = new ObjTypeT5ATpl(); 

    public ObjTypeT5ATpl() {
        super(
                "ObjType",
                "Object Type",
                FixedLengthTpl.LENGTH_1,
                BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
    public L2RichValueEntity[] getValueSet() {
        return ObjTypeValues.values();
    }

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
