/*
 * Defines the PDFSize single-value field, whose allowed codes are the five consecutive values 0x01
 * through 0x05 in the nested PDFSizeValues enum. getValueSet exposes them, and each prints as hex
 * plus its box name. printUnknownEntity covers other numbers, such as 0x00 or 0x06, by printing
 * them as hex with an (unknown) tag. instantiate creates one RichField per parent element, all
 * sharing this template.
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

public class PDFSizeTpl extends RichFieldTpl {
    
    public enum PDFSizeValues implements L2RichValueEntity {
        
    	/**
    	 * Codes are built with long literals, unlike the int literals in the sibling templates;
    	 * each code equals its constant's position plus one, e.g. X03 holds 3.
    	 */
    	X01(ValueFactory.createValue(0x01L), "MediaBox"),
		X02(ValueFactory.createValue(0x02L), "CropBox"),
		X03(ValueFactory.createValue(0x03L), "BleedBox"),
		X04(ValueFactory.createValue(0x04L), "TrimBox"),
		X05(ValueFactory.createValue(0x05L), "ArtBox");

        private final L2RichValue<?> value;
        private final String description;
        
        private PDFSizeValues(L2RichValue<?> value, String description) {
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
			// Shares the hex formatting of printUnknownEntity, so known and unknown output differ
			// only after ' - '.
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
    
    }
    
    public static final PDFSizeTpl INSTANCE = new PDFSizeTpl(); 

    public PDFSizeTpl() {
        super(
                "PDFSize",
                "PDF presentation space size",
                FixedLengthTpl.LENGTH_1,
                BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
    public L2RichValueEntity[] getValueSet() {
        return PDFSizeValues.values();
    }

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
