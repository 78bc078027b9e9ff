/*
 * Describes a 32-byte text field decoded with StringTextTripletEncoding. It uses its own length
 * template instead of a shared FixedLengthTpl constant.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextTripletEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ObjTpNameTpl extends RichFieldTpl {

	/**
	 * Must stay declared above INSTANCE: static fields initialize in textual order, so otherwise
	 * the constructor run for INSTANCE would pass a null length.
	 */
	public static final FixedLengthTpl LENGTH = new FixedLengthTpl(Integer.valueOf(32));

	public static final ObjTpNameTpl INSTANCE = new ObjTpNameTpl();

	public ObjTpNameTpl() {
		super("ObjTpName",
				"Object Type Name", LENGTH,
				StringTextTripletEncoding.INSTANCE);
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// Creates a new field for each parent.
		return new RichField(
				parent,
				this);
	}
}
