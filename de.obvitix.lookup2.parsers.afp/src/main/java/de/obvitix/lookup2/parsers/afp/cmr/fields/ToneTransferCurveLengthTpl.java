/*
 * A template for an unsigned binary integer field named "Length", with no description, sized by
 * RemainingLengthTpl in the same way as the tone transfer curve data template.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class ToneTransferCurveLengthTpl extends RichFieldTpl {

	public static final ToneTransferCurveLengthTpl INSTANCE = new ToneTransferCurveLengthTpl();
	
	public ToneTransferCurveLengthTpl() {
		super("Length", null, RemainingLengthTpl.INSTANCE, BinaryInteger.UBIN);
	}

	/**
	 * Creates a plain RichField, because this template needs nothing beyond the behaviour
	 * RichField inherits.
	 */
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
