/*
 * Template for the Y centre of an end circle: a two-byte SBIN field whose parsed occurrences are
 * each a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class YCENT_ETpl extends RichFieldTpl {

	public static final YCENT_ETpl INSTANCE = new YCENT_ETpl();

	public YCENT_ETpl() {
		// The start-circle template has the same name YCENT and the same layout, so only this
		// description tells the two apart.
		super("YCENT", "Y-axis center end circle", FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
