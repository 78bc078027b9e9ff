/*
 * Shares one length template whose size comes from the RATLongLengthFieldTpl field, built with the
 * flag true.
 */
package de.obvitix.lookup2.parsers.afp.rat.lengths;

import de.obvitix.lookup2.parsers.afp.rat.fields.RATLongLengthFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

public class RATLongLengthTpl
{
	public static final LengthFieldLengthTpl INSTANCE = new LengthFieldLengthTpl(RATLongLengthFieldTpl.INSTANCE, true);
}
