/*
 * Describes the hidden one-byte repeating group length and builds MPSRGLength elements. After
 * reading, those elements store the value as MPSRGLengthValue in the context. On an L2Exception
 * they store 12 instead and mark the parent with an error.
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
public class MPSRGLengthTpl extends RichFieldTpl {

    /** default instance of {@link MPSRGLengthTpl} */
    public static final MPSRGLengthTpl INSTANCE = new MPSRGLengthTpl();

	/**
	 * Creates a new template.
	 */
	public MPSRGLengthTpl() {
		super("MPSRGLength", "Repeating Group Length", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
				(L2RichDataType) BinaryInteger.UBIN);
		// The field is marked not visible, so it is left out of the displayed fields.
		this.setVisible(false);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// The concrete MPSRGLength class is required here, because only its afterRead sets
		// MPSRGLengthValue.
		return new MPSRGLength(parent, this);
	}

}
