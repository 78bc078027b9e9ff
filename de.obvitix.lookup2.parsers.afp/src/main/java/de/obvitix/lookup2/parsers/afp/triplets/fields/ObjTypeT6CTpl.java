/*
 * Defines the ObjType field for a context whose nested ObjTypeValues enum allows three codes:
 * 0x5F, 0xDC and 0xDF. getValueSet passes these to the framework. Each entry prints as its hex
 * code and description, and printUnknownEntity prints any other number as hex followed by
 * (unknown). instantiate creates a RichField per parent element, and every one of them shares this
 * template's name, length and data type.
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

public class ObjTypeT6CTpl extends RichFieldTpl {
    
    public enum ObjTypeValues implements L2RichValueEntity {
        
    	/**
    	 * Constant names here are short tags and not hex codes, unlike the X-prefixed names in the
    	 * sibling templates; only the value passed to createValue matters for the stored code.
    	 */
    	PSG(ValueFactory.createValue(0x5F), "Page Segment [retired]"),
    	PFO(ValueFactory.createValue(0xDC), "Preprinted Form Overlay (PFO)"),
    	OVL(ValueFactory.createValue(0xDF), "Overlay");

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
			// Formats the code with the same arguments printUnknownEntity uses, then adds the
			// description.
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
    
    }
    
    public static final ObjTypeT6CTpl INSTANCE = new ObjTypeT6CTpl(); 

    public ObjTypeT6CTpl() {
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
