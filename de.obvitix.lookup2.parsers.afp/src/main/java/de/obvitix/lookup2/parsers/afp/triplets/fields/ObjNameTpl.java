/*
 * Describes an eight-byte text field decoded with StringTextTripletEncoding and registered under
 * the id "ObjTpName". ObjTpNameTpl uses the same id with a 32-byte length.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextTripletEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ObjNameTpl extends RichFieldTpl {

	public static final ObjNameTpl INSTANCE = new ObjNameTpl();

	public ObjNameTpl() {
		super("ObjTpName",
				"Object Type Name", FixedLengthTpl.LENGTH_8,
				StringTextTripletEncoding.INSTANCE);
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// Creates a new RichField bound to parent; this text field declares no value set.
		return new RichField(
				parent,
				this);
	}
}
