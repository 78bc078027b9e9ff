/*
 * Describes a four-byte unsigned binary field, built the same way as ObjOsetHiTpl, with no list of
 * known values.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ObjOsetTpl extends RichFieldTpl {

	/**
	 * Shared instance, created once when the class initializes.
	 */
	public static final ObjOsetTpl INSTANCE = new ObjOsetTpl();

	public ObjOsetTpl() {
		super("ObjOset", "Object extent", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// Each call returns a new field bound to parent.
		return new RichField(
				parent,
				this);
	}

}
