/*
 * Describes the one-byte unsigned "Intensity" field with no description. instantiate creates an
 * NCIntensity rather than a plain RichField, so each instance shows a numbered title.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class NCIntensityTpl extends RichFieldTpl {

	public static final NCIntensityTpl INSTANCE = new NCIntensityTpl();
	
	public NCIntensityTpl() {
		super(
			  "Intensity"
			, null
			, FixedLengthTpl.LENGTH_1
			, BinaryInteger.UBIN
		);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new NCIntensity(parent, this);
	}
	
}
