/*
 * Describes an eight-byte text field decoded with StringTextTripletEncoding. It declares no value
 * set and no unknown-value printing, so only its constructor arguments and instantiate are
 * specific to it.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextTripletEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ObjLevTpl extends RichFieldTpl {

	public static final ObjLevTpl INSTANCE = new ObjLevTpl();

	public ObjLevTpl() {
		super("ObjLev",
				"Release Level/Version Number", FixedLengthTpl.LENGTH_8,
				StringTextTripletEncoding.INSTANCE);
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// Creates a new field for each parent, with the fixed eight-byte length.
		return new RichField(
				parent,
				this);
	}

}
