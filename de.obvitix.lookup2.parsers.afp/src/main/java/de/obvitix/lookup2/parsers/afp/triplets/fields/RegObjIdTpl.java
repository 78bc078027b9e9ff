/*
 * Declares a 16-byte field kept as a raw blob; its known values come from the
 * RegisteredObjectTypes set, and values that match none of them are shown as hex bytes.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.RegisteredObjectTypes;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class RegObjIdTpl extends RichFieldTpl {

	/**
	 * Must stay above INSTANCE because static fields initialize in textual order, and the
	 * constructor run for INSTANCE reads LENGTH, which would still be null if it were declared
	 * later.
	 */
	public static final FixedLengthTpl LENGTH = new FixedLengthTpl(16);

	public static final RegObjIdTpl INSTANCE = new RegObjIdTpl();

	public RegObjIdTpl() {
		super("RegObjId", "Registered ASN.1 Object Identifier", LENGTH, RawBlob.INSTANCE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return RegisteredObjectTypes.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Prints the whole byte array rather than a single number, then appends " - (unknown)".
		return ValueHelper.bytesToHexString(value.asArray(), null, "x'", "'") + " - (unknown)";
	}

}
