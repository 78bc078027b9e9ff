/*
 * Field template for a two-byte orientation value decoded by BinaryOrientation. getValueSet takes
 * the known values from the Orientations enum. Values outside that set print as hex through
 * printUnknownEntity.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.afp.Orientations;
import de.obvitix.lookup2.parsers.afp.datatypes.BinaryOrientation;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class BTxtOrentTpl extends RichFieldTpl {

	public static final BTxtOrentTpl INSTANCE = new BTxtOrentTpl();
	
	public BTxtOrentTpl() {
		super("BTxtOrent", "B-axis orientation", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2, BinaryOrientation.INSTANCE);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
	
	public L2RichValueEntity[] getValueSet() {
		return Orientations.values();
	}
	
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Unlike AlignTpl, which passes 1, this call passes 2 as the width, matching the two-byte
		// length given to the constructor. The suffix " - (unknown)" marks a value that does not
		// appear in Orientations.
		return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
	}
}
