/*
 * Describes the "PsegName" page segment name field as a RichFieldTpl template with a fixed length
 * of eight, decoded with StringTextBeginEncoding instead of a binary integer type. It defines no
 * value set, and instantiate makes a plain RichField bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class PsegNameTpl extends RichFieldTpl {
	public static final PsegNameTpl INSTANCE = new PsegNameTpl();
	
	public PsegNameTpl() {
		super(
			"PsegName",
			"Page segment name",
			(L2RichLengthTpl) FixedLengthTpl.LENGTH_8,
			StringTextBeginEncoding.INSTANCE
		);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
