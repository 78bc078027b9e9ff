/*
 * Stores the value read for this field as the context variable CCPRGLengthValue, so later fields
 * can look it up by name; it works like CCPCSLength but with its own variable. On failure it logs
 * at fatal level, puts an error marker on the parent and stores 12 in the variable instead.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class CCPRGLength  extends RichField
{
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
	public static final String LENGTH_VARIABLE = "CCPRGLengthValue";
		
	
	public CCPRGLength(L2ParentElement parentElement, RichFieldTpl template)
	{
		super(parentElement, template);
	}
	
	
	@Override
	public boolean afterRead()
	{
		boolean proceed = super.afterRead();
		// A false result from the superclass is returned at once, leaving the variable unset.
		if(proceed == false)
			return proceed;
		
		try
		{
			setContextVariable(LENGTH_VARIABLE, getValue());
		}
		catch(L2Exception e)
		{
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			// fall back to a default length so parsing can continue
			setContextVariable(LENGTH_VARIABLE, ValueFactory.createValue(12));
		}
		return proceed;
	}
}
