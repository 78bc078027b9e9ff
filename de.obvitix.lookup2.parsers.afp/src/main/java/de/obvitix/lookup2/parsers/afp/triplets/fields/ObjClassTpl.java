/*
 * Describes a one-byte unsigned field whose known codes are the ObjectClasses values; any other
 * byte is rendered as hex followed by " - (unknown)".
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.ObjectClasses;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class ObjClassTpl extends RichFieldTpl {

	/**
	 * Shared instance for callers that do not need their own.
	 */
	public static final ObjClassTpl INSTANCE = new ObjClassTpl();

	public ObjClassTpl() {
		super("ObjClass", "Object Class", FixedLengthTpl.LENGTH_1,
				BinaryInteger.UBIN);
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// Each call creates a new field under parent, using this template's length and datatype.
		return new RichField(
				parent,
				this);
	}

	@Override
	public L2RichValueEntity[] getValueSet() {
		return ObjectClasses.values();
	}

	@Override
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Width 1 matches the LENGTH_1 passed to the superclass.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
