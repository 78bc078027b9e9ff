/*
 * Describes the one-byte Medium Modification Control ID field, read as an unsigned binary integer,
 * and creates plain RichField elements for it.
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
 * MMCid (Medium Modification Control ID) <br>
 */
public class MMCidTpl extends RichFieldTpl {

    /** default instance of {@link MMCidTpl} */
    public static final MMCidTpl INSTANCE = new MMCidTpl();

	/**
	 * Creates a new template.
	 */
	public MMCidTpl() {
		// The id occupies exactly one byte and is typed UBIN, so it reads as a whole number.
		super("MMCid", "Medium Modification Control ID", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
				(L2RichDataType) BinaryInteger.UBIN);
	}

	/**
	 * Creates a generic RichField bound to this template. The template supplies its name, length
	 * and type.
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
