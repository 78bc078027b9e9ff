/*
 * Template for a text field decoded as UTF-16BE whose length comes from RemainingLengthTpl rather
 * than a fixed byte count; each occurrence becomes a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class LFFNameTpl extends RichFieldTpl {

	public static final LFFNameTpl INSTANCE = new LFFNameTpl();

	public LFFNameTpl() {
		// Only the first descriptive string is given and the second is null, unlike InstVrsTpl,
		// which supplies both a short and a long form.
		super("Linked Full Font Name", null, RemainingLengthTpl.INSTANCE, StringText.UTF_16BE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
