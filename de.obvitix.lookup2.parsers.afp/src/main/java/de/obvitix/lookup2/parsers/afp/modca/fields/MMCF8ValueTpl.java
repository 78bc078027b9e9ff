/*
 * Describes a one-byte field labelled PQL (Print Quality Level) that is read as an unsigned binary
 * integer, and builds parsed elements of type MMCF8Value from it.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Print Quality Level <br>
 */
public class MMCF8ValueTpl extends RichFieldTpl {

	 /** default instance of {@link MMCF8ValueTpl} */
	 public static final MMCF8ValueTpl INSTANCE = new MMCF8ValueTpl();

	/**
	 * Creates a new template.
	 */
	public MMCF8ValueTpl() {
		// The fixed length of one byte and the UBIN data type set here fix how many bytes the
		// field takes and how they are turned into a number.
		super("PQL", "Print Quality Level", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
				(L2RichDataType) BinaryInteger.UBIN);
	}

	/**
	 * Returns the dedicated MMCF8Value element, where most templates in this package create a
	 * plain RichField.
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new MMCF8Value(parent, this);
	}


}
