/*
 * Shares one length template whose size comes from the RATShortLengthFieldTpl field; the TV record
 * templates use it.
 */
package de.obvitix.lookup2.parsers.afp.rat.lengths;

import de.obvitix.lookup2.parsers.afp.rat.fields.RATShortLengthFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

public class RATShortLengthTpl
{
	public static final LengthFieldLengthTpl INSTANCE = new LengthFieldLengthTpl(RATShortLengthFieldTpl.INSTANCE, true);
}
