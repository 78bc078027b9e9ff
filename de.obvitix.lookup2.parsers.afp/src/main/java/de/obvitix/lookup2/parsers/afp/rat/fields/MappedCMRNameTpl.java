/*
 * Template for a UTF-16BE text field sized by RemainingLengthTpl and named Mapped CMR Name; parsed
 * occurrences are plain RichFields.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class MappedCMRNameTpl extends RichFieldTpl {

	public static final MappedCMRNameTpl INSTANCE = new MappedCMRNameTpl();

	public MappedCMRNameTpl() {
		// The second descriptive string is null, so only Mapped CMR Name identifies this field, as
		// with the other text templates in this package.
		super("Mapped CMR Name", null, RemainingLengthTpl.INSTANCE, StringText.UTF_16BE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
