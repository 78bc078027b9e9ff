/*
 * Provides the shared length template that sizes CMT records and groups from CMTLengthField.
 */
package de.obvitix.lookup2.parsers.afp.cmt.lengths;

import de.obvitix.lookup2.parsers.afp.cmt.fields.CMTLengthFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

public class CMTLengthTpl
{
	public static final LengthFieldLengthTpl INSTANCE = new LengthFieldLengthTpl(CMTLengthFieldTpl.INSTANCE, true);
}
