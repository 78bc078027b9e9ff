/*
 * Describes a four-byte unsigned binary field with no list of known values; it adds only its name,
 * length and datatype to the base template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ObjOsetHiTpl extends RichFieldTpl {

	/**
	 * Shared instance; the public constructor can still build others.
	 */
	public static final ObjOsetHiTpl INSTANCE = new ObjOsetHiTpl();

	public ObjOsetHiTpl() {
		super("ObjOsetHi", "Object extent (high-order bytes)", FixedLengthTpl.LENGTH_4,
				BinaryInteger.UBIN);
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// Creates a new RichField for each parent.
		return new RichField(parent,
				this);
	}

}
