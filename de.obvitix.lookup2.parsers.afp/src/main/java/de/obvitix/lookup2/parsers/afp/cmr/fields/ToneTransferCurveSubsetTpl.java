/*
 * A template for the one-byte unsigned "Subset" field of a tone transfer curve, with a value set
 * of two entries: 1 is labelled as the array form and 2 as the identity form. getValueSet exposes
 * the Values enum. Values.printValue and printUnknownEntity both build their text from
 * ValueHelper.longToHexString followed by " - " and a label.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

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

public class ToneTransferCurveSubsetTpl extends RichFieldTpl {

	public static final ToneTransferCurveSubsetTpl INSTANCE = new ToneTransferCurveSubsetTpl();
	
	/**
	 * Each constant pairs a rich value, built from a small integer by ValueFactory, with the
	 * description printed after its hex form.
	 */
	public enum Values implements L2RichValueEntity {
		X01(ValueFactory.createValue(1), 
				"ToneTransferCurve Array"),
		X02(ValueFactory.createValue(2), 
				"ToneTransferCurve Identity");
		
		private final L2RichValue<?> value;
		private final String description;
		Values(L2RichValue<?> value, String description) {
			this.value = value;
			this.description = description;
		}

		@Override public L2RichValue<?> getValue() {return value;}
		@Override public String getDescription() {return description;}
		
		public String printValue() {
			// Passes the prefix text "x'" and the closing "'" to the hex formatter, then joins the
			// result and the description with " - ".
			return 	ValueHelper.longToHexString(value.asLong(),1,"","x'","'")+" - "+description;
		}
	}
	
	public ToneTransferCurveSubsetTpl() {
		super("Subset", null, FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
	
	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}
	
	/**
	 * Formats a value with "(unknown)" in place of a description, and passes null where
	 * Values.printValue passes an empty string; it declares L2Exception.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return 	ValueHelper.longToHexString(value.asLong(),1,null,"x'","'")+" - (unknown)";
	}

}
