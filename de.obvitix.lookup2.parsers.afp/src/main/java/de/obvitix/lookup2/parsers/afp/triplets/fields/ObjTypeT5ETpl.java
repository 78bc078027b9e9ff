/*
 * Defines the ObjType field for a context where the nested ObjTypeValues enum holds a single
 * entry, 0xAF. As a result, getValueSet returns a one-element array. That entry prints as its hex
 * code plus its description, and printUnknownEntity renders any other value as hex followed by
 * (unknown). instantiate creates a fresh RichField per parent element, and all of them point back
 * to the same template.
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

public class ObjTypeT5ETpl extends RichFieldTpl {
    
    public enum ObjTypeValues implements L2RichValueEntity {
        
    	/**
    	 * The only entry. Adding a code means adding a constant here, because getValueSet reads
    	 * this enum directly.
    	 */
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
			// Same hex call as printUnknownEntity, so both outputs line up and differ only in the
			// text after ' - '.
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
    
    }
    
    public static final ObjTypeT5ETpl INSTANCE = new ObjTypeT5ETpl(); 

    public ObjTypeT5ETpl() {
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
