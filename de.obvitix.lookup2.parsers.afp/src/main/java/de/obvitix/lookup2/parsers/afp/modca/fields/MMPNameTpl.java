/*
 * Describes the Medium Map name field: a fixed eight-byte text decoded with
 * StringTextBeginEncoding, with one plain RichField created per occurrence.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Medium Map Name <br>
 */
public class MMPNameTpl extends RichFieldTpl {

    /** default instance of {@link MMPNameTpl} */
    public static final MMPNameTpl INSTANCE = new MMPNameTpl();

	/**
	 * Creates a new template.
	 */
	public MMPNameTpl() {
		// The text data type is passed directly, without the L2RichDataType cast that the binary
		// templates use. The length is fixed at eight bytes.
		super("MMPName", "Medium Map name", (L2RichLengthTpl) FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// A generic RichField is enough here, because the name needs no step after it is read.
		return new RichField(parent, this);
	}

}
