/*
 * Shares one length template whose size comes from the RATLengthFieldTpl field, built with the
 * flag true.
 */
package de.obvitix.lookup2.parsers.afp.rat.lengths;

import de.obvitix.lookup2.parsers.afp.rat.fields.RATLengthFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

public class RATLengthTpl
{
	public static final LengthFieldLengthTpl INSTANCE = new LengthFieldLengthTpl(RATLengthFieldTpl.INSTANCE, true);
}
