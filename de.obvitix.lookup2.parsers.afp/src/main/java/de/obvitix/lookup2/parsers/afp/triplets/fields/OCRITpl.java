/*
 * Describes a one-byte unsigned field whose known values come from RenderingIntentValues; other
 * bytes are shown as hex and marked unknown.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.RenderingIntentValues;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class OCRITpl extends RichFieldTpl {

	/**
	 * Shared instance; constructing it only passes fixed arguments to the superclass.
	 */
	public static final OCRITpl INSTANCE = new OCRITpl();

	public OCRITpl() {
		// The description string is passed exactly as written, including its leading dots.
		super("OCRI", "... for container (non-OCA) objects", FixedLengthTpl.LENGTH_1,
				BinaryInteger.UBIN);
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// Creates one new RichField per call, linked to parent and to this template.
		return new RichField(
				parent,
				this);
	}

	@Override
	public L2RichValueEntity[] getValueSet() {
		return RenderingIntentValues.values();
	}

	/**
	 * @throws L2Exception
	 * @inheritDoc
	 */
	@Override
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Width 1 matches the LENGTH_1 given to the superclass.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
