package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * <p>
 * <b>Order Code</b>
 * </p>
 */
public class ExtendedOrderCode extends RichField
{
	private static final CdoLogger LOGGER	= new CdoLogger("Parser (AFP MO:DCA)");
	
	
	public ExtendedOrderCode(L2ParentElement parent, RichFieldTpl template)
	{
		super(parent, template);
	}
	
	/*
	 * (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichField#printValue()
	 */
	@Override
	public String printValue()
	{
		try
		{
			// Shows the two-byte code in hex, so 0xFE01 prints as x'FE01'.
			return ValueHelper.longToHexString(getValue().asLong(), 2, null, "x'", "'");
		}
		catch (L2Exception e)
		{
			// The context window is fetched only to obtain a hash code for the log entry. If no
			// window is registered, this lookup result is null and hashCode would throw.
			MTrimmedWindow window =  getContextVariable(MTrimmedWindow.class);
			LOGGER.fatal(window.hashCode(), getId(), this, e.getLocalizedMessage(), e);
			
			// The error marker goes on the parent so the enclosing element is flagged, not just
			// this field.
			getParent().setMarker(Marker.ERROR);
		}
		
		// Reached only after a failed read; the placeholder keeps the display from breaking.
		return "{Error}";
	}
}
