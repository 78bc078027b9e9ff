/*
 * Defines a graphics primitive field template with the LENGTH_1 fixed length and UBIN type. A
 * nested enum maps the values 1 to 5 to line, arc and box descriptions, and the template returns
 * that enum as its value set. Fields are plain RichField objects, and a value with no enum
 * constant prints as hex marked unknown.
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

public class GrPrimTpl extends RichFieldTpl {
	/**
	 * Each constant pairs a value made by ValueFactory with a fixed description, and getValue and
	 * getDescription return these unchanged.
	 */
	public enum TimeZoneValues implements L2RichValueEntity {
		X01(ValueFactory.createValue(1), "Horizontal line at current position"),
        X02(ValueFactory.createValue(2), "Vertical line at current position"),
        X03(ValueFactory.createValue(3), "Diagonal line at current position"),
        X04(ValueFactory.createValue(4), "Full Arc at current position"),
        X05(ValueFactory.createValue(5), "Box at current position");
		
		
		private final L2RichValue<?> value;
		private final String description;
		
		private TimeZoneValues(L2RichValue<?> value, String description){
			this.value = value;
			this.description = description;
		}
		
		@Override
		public L2RichValue<?> getValue(){
			return this.value;
		}
		
		@Override
		public String getDescription(){
			return this.description;
		}
		
		/**
		 * Example: X04 prints the hex form of 4 between x' and ', followed by ' - Full Arc at
		 * current position'.
		 */
		public String printValue(){
			return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
		}
	}
	
	public static final GrPrimTpl INSTANCE = new GrPrimTpl();
	
	public GrPrimTpl(){
		super("GrPrim", "Graphics primitive", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
	
	public L2RichValueEntity[] getValueSet(){
		return TimeZoneValues.values();
	}
	
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
	    // Uses the same x' and ' wrapping as the enum constants but adds the suffix ' -
	    // (unknown)'.
	    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
