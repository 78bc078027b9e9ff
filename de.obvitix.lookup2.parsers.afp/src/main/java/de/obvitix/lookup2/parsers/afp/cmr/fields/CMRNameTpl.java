/*
 * Describes a field named "CMRName" of fixed length 146 whose content is read as UTF-16BE text,
 * and creates plain RichField instances bound to this template for a given parent.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class CMRNameTpl extends RichFieldTpl {
	/* ==================================================================================== constants */

	public static final CMRNameTpl INSTANCE = new CMRNameTpl();

	/* ==================================================================================== construction */

	public CMRNameTpl() {
		super("CMRName", "Name", new FixedLengthTpl(146), StringText.UTF_16BE);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
