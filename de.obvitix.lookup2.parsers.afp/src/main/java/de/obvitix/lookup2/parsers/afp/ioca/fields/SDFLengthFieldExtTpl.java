/*
 * Describes a two-byte unsigned binary field named SDFLengthFieldExt that has no description and
 * no table of known codes. Each parsed occurrence is a plain RichField bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SDFLengthFieldExtTpl extends RichFieldTpl {

	public static final SDFLengthFieldExtTpl INSTANCE = new SDFLengthFieldExtTpl();

	public SDFLengthFieldExtTpl() {
		// The null second argument leaves the field without description text; the length is two
		// bytes.
		super("SDFLengthFieldExt", null, (L2RichLengthTpl) FixedLengthTpl.LENGTH_2, (L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		RichField entity = new RichField(parent, this);
		return entity;
	}
}
