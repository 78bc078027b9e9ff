/*
 * Prints an unsigned integer field as "Default" when every byte of its extent is 0xFF, and
 * otherwise with RichField's own printing. If reading the value throws L2Exception, the failure is
 * logged as fatal, the parent element is marked with Marker.ERROR and "{Error}" is returned.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class GenericIntegerDefaultFFField extends RichField
{
	private static final CdoLogger LOGGER = new CdoLogger( "Parser (AFP MO:DCA)" );

	public GenericIntegerDefaultFFField( final L2ParentElement parentElement, final RichFieldTpl template )
	{
		super( parentElement, template );
	}

	@Override
	public String printValue()
	{
		// The all-0xFF value is 256 to the power of the extent, minus one: an extent of 1 gives
		// 255 and an extent of 2 gives 65535, compared as a double.
		try
		{
			// all bytes set to X'FF' denote the default value
			return getValue().asLong() == Math.pow( 256, getChunk().getExtent() ) - 1 ? "Default" : super.printValue();
		}
		catch( L2Exception e )
		{
			LOGGER.fatal( getContextVariable( MTrimmedWindow.class ).hashCode(), getId(), this, e.getLocalizedMessage(), e );
			getParent().setMarker( Marker.ERROR );
			return "{Error}";
		}
	}
}
