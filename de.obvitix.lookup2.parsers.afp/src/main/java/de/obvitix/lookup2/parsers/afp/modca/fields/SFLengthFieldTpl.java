/*
 * Describes "SFLengthField", a two-byte field read as BinaryInteger.UBIN, as a RichFieldTpl
 * template. Unlike its siblings, it passes null where they pass a display label, and it defines no
 * value set. instantiate makes a plain RichField bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SFLengthFieldTpl extends RichFieldTpl {
	public static final SFLengthFieldTpl INSTANCE = new SFLengthFieldTpl();
	
	public SFLengthFieldTpl() {
		super(
			"SFLengthField",
			null,
			(L2RichLengthTpl) FixedLengthTpl.LENGTH_2,
			(L2RichDataType) BinaryInteger.UBIN
		);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
