/*
 * Describes a one-byte unsigned binary rendering-intent field whose known values come from
 * RenderingIntentValues. Occurrences are plain RichFields, and numbers outside that set get a
 * generic label.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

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

public class OCARITpl extends RichFieldTpl {

	public static final OCARITpl INSTANCE = new OCARITpl();

	public OCARITpl() {
		super("OCARI", "OCA Rendering Intent", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	/**
	 * Supplies the shared RenderingIntentValues entries as the allowed values for this field.
	 */
	public L2RichValueEntity[] getValueSet() {
		return RenderingIntentValues.values();
	}

	/**
	 * Formats the raw number with ValueHelper.longToHexString at width 1 between x' and ', then
	 * appends - (unknown); any L2Exception from the conversion reaches the caller.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
