/*
 * Describes the hidden repeating group length for MPGRGLength and creates that class for each
 * occurrence. After reading, that class copies the value into the context variable
 * MPGRGLengthValue. It falls back to 12 with an error marker on the parent if reading fails.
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
 * MPGRGLength (Repeating Group Length) <br>
 */
public class MPGRGLengthTpl extends RichFieldTpl {

    /** default instance of {@link MPGRGLengthTpl} */
    public static final MPGRGLengthTpl INSTANCE = new MPGRGLengthTpl();

	/**
	 * Creates a new template.
	 */
	public MPGRGLengthTpl() {
		// Unlike the MMO and MPS group lengths, this one spans two bytes. A single UBIN number is
		// read from both bytes.
		super("MPGRGLength", "Repeating Group Length", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2,
				(L2RichDataType) BinaryInteger.UBIN);
		this.setVisible(false);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// Returning MPGRGLength is what publishes MPGRGLengthValue. A plain RichField would skip
		// that step.
		return new MPGRGLength(parent, this);
	}

}
