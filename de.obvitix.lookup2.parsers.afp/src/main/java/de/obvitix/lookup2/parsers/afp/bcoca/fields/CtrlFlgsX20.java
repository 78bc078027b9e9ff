/*
 * Reads the control-flags byte and, after the base read succeeds, stores a context variable saying
 * whether data are converted from EBCDIC to ASCII, chosen by which value-set entry the byte
 * matched.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

public class CtrlFlgsX20 extends RichField
{
	/**
	 * Context-variable key whose value is TRUE when the matched entry has its highest bit set and
	 * FALSE otherwise.
	 */
	public static final String EBCDIC_TO_ASCII_FLAG = "ConvertEBCDICDataToASCII";

	public CtrlFlgsX20( final L2ParentElement parentElement, final RichFieldTpl template )
	{
		super( parentElement, template );
	}

	@Override
	public boolean afterRead()
	{
		boolean proceed = super.afterRead();
		if( ! proceed )
			return proceed;

		// An unknown byte matches no entry and sets nothing, so later readers must not assume the
		// flag is present.
		final Object entity = matchingEntity();
		if( entity == null )
			return proceed;
		// The cast requires the template's value set to be CtrlFlgsX20Tpl.ControlFlagsValues; any
		// other enum would throw ClassCastException here.
		switch( ( CtrlFlgsX20Tpl.ControlFlagsValues ) entity )
		{
			case B000:
			case B001:
			case B010:
			case B011:
				setContextVariable( EBCDIC_TO_ASCII_FLAG, Boolean.FALSE );
				break;
			// For example the byte 0xA0, which is 0b10100000, is B101 and sets the flag to TRUE.
			case B100:
			case B101:
			case B110:
			case B111:
				setContextVariable( EBCDIC_TO_ASCII_FLAG, Boolean.TRUE );
				break;
			default:
		}

		return proceed;
	}
}
