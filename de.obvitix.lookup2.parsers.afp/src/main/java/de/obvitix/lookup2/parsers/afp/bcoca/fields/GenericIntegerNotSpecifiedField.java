/*
 * Prints an integer field as "{Not specified}" when its value is zero and otherwise defers to
 * RichField's printing. If reading the value throws L2Exception, the error is logged as fatal, the
 * parent element is marked with Marker.ERROR and "{Error}" is shown.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class GenericIntegerNotSpecifiedField extends RichField
{
	private static final CdoLogger LOGGER = new CdoLogger( "Parser (AFP MO:DCA)" );

	public GenericIntegerNotSpecifiedField( final L2ParentElement parentElement, final RichFieldTpl template )
	{
		super( parentElement, template );
	}

	@Override
	public String printValue()
	{
		try
		{
			// Only an exact zero counts; every other value, however large, goes to the base
			// printing.
			return getValue().asLong() == 0 ? "{Not specified}" : super.printValue();
		}
		catch( L2Exception e )
		{
			LOGGER.fatal( getContextVariable( MTrimmedWindow.class ).hashCode(), getId(), this, e.getLocalizedMessage(), e );
			getParent().setMarker( Marker.ERROR );
			return "{Error}";
		}
	}
}
