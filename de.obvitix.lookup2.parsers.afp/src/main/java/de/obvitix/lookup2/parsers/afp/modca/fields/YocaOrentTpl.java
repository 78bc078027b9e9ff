/*
 * Defines the shared template for a two-byte field decoded with the BinaryOrientation type.
 * instantiate binds a plain RichField to this template, getValueSet supplies the Orientations
 * entities as the known values, and printUnknownEntity renders a value outside that set as a
 * quoted hex literal.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.Orientations;
import de.obvitix.lookup2.parsers.afp.datatypes.BinaryOrientation;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Object content's Y-axis rotation.
 */
public class YocaOrentTpl extends RichFieldTpl {
	/**
	 * A single shared instance lets field layouts reference this template without creating new
	 * ones.
	 */
	public static final YocaOrentTpl INSTANCE = new YocaOrentTpl();

	/**
	 * Default constructor.
	 */
	public YocaOrentTpl() {
		super("YocaOrent", "Object content's Y-axis rotation", FixedLengthTpl.LENGTH_2, BinaryOrientation.INSTANCE);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return Orientations.values();
	}

	public String printUnknownEntity(L2RichValue<?> object) throws L2Exception {
		// The hex text is wrapped in x' and ', and " - (unknown)" is appended; the 2 matches the
		// field's two-byte length.
		return ValueHelper.longToHexString(object.asLong(), 2, null, "x'", "'") + " - (unknown)";
	}
}
