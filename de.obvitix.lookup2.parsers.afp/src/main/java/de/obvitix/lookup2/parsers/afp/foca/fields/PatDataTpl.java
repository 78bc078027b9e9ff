/*
 * Defines the font pattern data field as a raw byte buffer whose length is whatever remains, read
 * into a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBuffer;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**Template for font pattern data*/
public class PatDataTpl extends RichFieldTpl {

	public static final PatDataTpl INSTANCE = new PatDataTpl();

	public PatDataTpl() {
		super("PatData", "Font pattern data", RemainingLengthTpl.INSTANCE, RawBuffer.INSTANCE);
		// Marks the template as not visible; the length rule and data type passed above are
		// unchanged.
		setVisible(false);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
