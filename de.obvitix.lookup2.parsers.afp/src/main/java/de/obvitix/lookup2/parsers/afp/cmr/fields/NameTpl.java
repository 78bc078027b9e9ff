/*
 * Describes the "CMR Name" text field, with no description, decoded as UTF-16BE. Its length comes
 * from RemainingLengthTpl. instantiate creates a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class NameTpl extends RichFieldTpl {

	public static final NameTpl INSTANCE = new NameTpl();
	
	public NameTpl() {
		super(
			  "CMR Name"
			, null
			, RemainingLengthTpl.INSTANCE
			, StringText.UTF_16BE
		);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
