/*
 * Describes the hidden one-byte repeating group length and delegates to MMORGLength. After
 * reading, MMORGLength stores the value in the context variable MMORGLengthValue. If reading the
 * value fails, it stores 12 instead and marks the parent with an error.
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
 * Repeating Group Length <br>
 */
public class MMORGLengthTpl extends RichFieldTpl {

    /** default instance of {@link MMORGLengthTpl} */
    public static final MMORGLengthTpl INSTANCE = new MMORGLengthTpl();

	/**
	 * Creates a new template.
	 */
	public MMORGLengthTpl() {
		super("MMORGLength", "Repeating Group Length", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
				(L2RichDataType) BinaryInteger.UBIN);
		// The field is marked not visible after construction, so the length does not appear among
		// the shown fields.
		this.setVisible(false);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// This must stay MMORGLength rather than a plain RichField. A plain RichField would never
		// publish MMORGLengthValue to the context.
		return new MMORGLength(parent, this);
	}

}
