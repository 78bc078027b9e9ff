/*
 * Template for a UTF-16BE text field sized by RemainingLengthTpl under the single string Name;
 * each occurrence is a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class NameTpl extends RichFieldTpl {

	public static final NameTpl INSTANCE = new NameTpl();

	public NameTpl() {
		// Passes null where InstVrsTpl gives a long title, leaving Name as the only label.
		super("Name", null, RemainingLengthTpl.INSTANCE, StringText.UTF_16BE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
