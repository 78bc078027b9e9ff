/*
 * Defines a group-function field template with the LENGTH_1 fixed length and UBIN type. Its nested
 * enum names the single value 1, and the template returns that enum as its value set. Fields are
 * plain RichField objects, and any other value prints as hex marked unknown.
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

public class GrpFnctTpl extends RichFieldTpl {
	public enum GroupFunctionValues implements L2RichValueEntity {
		/**
		 * This is the only constant, so any other value, including 0, has no entity here.
		 */
		X01(ValueFactory.createValue(1L), "... as recovery unit");
		
		
		private final L2RichValue<?> value;
		private final String description;
		
		private GroupFunctionValues(L2RichValue<?> value, String description){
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
		 * Example: X01 prints the hex form of 1 between x' and ', followed by ' - ' and its
		 * description.
		 */
		public String printValue(){
			return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
		}
	}
	
	/**
	 * Shared instance created once when the class loads; the constructor is public, so separate
	 * instances can still be made.
	 */
	public static final GrpFnctTpl INSTANCE = new GrpFnctTpl();
	
	public GrpFnctTpl(){
		super("GrpFnct", "Keep group together", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
	
	public L2RichValueEntity[] getValueSet(){
		return GroupFunctionValues.values();
	}
	
	/**
	 * An L2Exception thrown by asLong is passed on to the caller unchanged.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
	    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
