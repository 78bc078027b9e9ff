/*
 * Template for "Space character code point", one unsigned binary byte; parsed instances are plain
 * RichField objects tied to their parent element and this shared template.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class VSCharTpl extends RichFieldTpl {

	public static final VSCharTpl INSTANCE = new VSCharTpl();

	public VSCharTpl() {
		super("VSChar", "Space character code point",
				FixedLengthTpl.LENGTH_1,
				BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
