/*
 * Describes the three-byte "SFTypeID" structured field type field, read as BinaryInteger.UBIN, and
 * creates it hidden through setVisible(false). instantiate returns an SFTypeID rather than a plain
 * RichField, so these fields use SFTypeID's hex printing and error handling.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SFTypeIDTpl extends RichFieldTpl {
	public static final SFTypeIDTpl INSTANCE = new SFTypeIDTpl();
	
	public SFTypeIDTpl() {
		super(
			"SFTypeID",
			"Structured Field Type",
			(L2RichLengthTpl) FixedLengthTpl.LENGTH_3,
			(L2RichDataType) BinaryInteger.UBIN
		);
		
		setVisible(false);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new SFTypeID(parent, this);
	}

}
