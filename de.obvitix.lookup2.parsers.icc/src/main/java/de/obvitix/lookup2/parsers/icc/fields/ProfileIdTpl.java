/*
 * Template for a raw blob field of fixed length 16, with the id "MD5" and the label "Profile Id".
 * Its instantiate method builds a ProfileId element under the given parent.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ProfileIdTpl extends RichFieldTpl {

	/**
	 * Shared instance. The public constructor still allows further instances to be created.
	 */
	public static final ProfileIdTpl INSTANCE = new ProfileIdTpl();

	public ProfileIdTpl() {
		super("MD5", "Profile Id",
				new FixedLengthTpl(16),
				RawBlob.INSTANCE);

	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new ProfileId(parentElement, this);
	}

}
