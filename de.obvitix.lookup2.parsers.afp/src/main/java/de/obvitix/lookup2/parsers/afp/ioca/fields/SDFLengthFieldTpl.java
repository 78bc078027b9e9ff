/*
 * Describes a one-byte unsigned binary field named SDFLengthField, the single-byte counterpart of
 * SDFLengthFieldExt, with no description and no table of known codes. Each occurrence is a plain
 * RichField bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SDFLengthFieldTpl extends RichFieldTpl {

	public static final SDFLengthFieldTpl INSTANCE = new SDFLengthFieldTpl();

	public SDFLengthFieldTpl() {
		// Null description; the length here is one byte rather than the two bytes of
		// SDFLengthFieldExt.
		super("SDFLengthField", null, (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		RichField entity = new RichField(parent, this);
		return entity;
	}
}
