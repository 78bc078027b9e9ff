/*
 * Field object for the page modification control ID that prints the value 255 as "{Apply all}" and
 * uses the inherited text for any other value.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class PMCid extends RichField
{
	/**
	 * Value that stands for all controls, as the text printed for it states.
	 */
	public static final int	ALL = 255;

	private final static CdoLogger	LOGGER	= new CdoLogger("Parser (AFP MO:DCA)");
	
	public PMCid(L2ParentElement parentElement, RichFieldTpl template)
	{
		super(parentElement, template);
	}

	@Override
	public String printValue()
	{
		try
		{
			return (getValue().asLong() == ALL) ? "{Apply all}" : (super.printValue());
		}
		catch (L2Exception e)
		{
			// When reading the value fails, logs with the hash of the MTrimmedWindow context
			// variable, marks the parent element with Marker.ERROR and falls through to return
			// "{Error}" instead of throwing.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
		}
		return "{Error}";
	}
}
