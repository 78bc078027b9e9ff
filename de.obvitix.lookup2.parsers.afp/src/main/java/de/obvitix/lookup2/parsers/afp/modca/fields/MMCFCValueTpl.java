/*
 * Describes the one-byte N-up format field, which is read as an unsigned binary integer. Known
 * values are looked up in NUpFormats, and unmatched values are shown as a hex literal marked
 * unknown.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.NUpFormats;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * N-up format <br>
 */
public class MMCFCValueTpl extends RichFieldTpl {

    /** default instance of {@link MMCFCValueTpl} */
    public static final MMCFCValueTpl INSTANCE = new MMCFCValueTpl();

	/**
	 * Creates a new template.
	 */
	public MMCFCValueTpl() {
		// The short name is Nup, the length is fixed at one byte, and the UBIN type reads the byte
		// as a number.
		super("Nup", "N-up format", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

	/**
	 * Returns the entries of NUpFormats as the known values for this field. Numbers outside them
	 * fall through to printUnknownEntity.
	 */
	public L2RichValueEntity[] getValueSet() {
        return NUpFormats.values();
	}

	/**
	 * Formats the raw number as a one-byte hex string framed by x' and ', then appends " -
	 * (unknown)". asLong can throw L2Exception, which this method declares and does not catch.
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
