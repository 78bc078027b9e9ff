/*
 * Field that prints "Not specified" when its numeric value is zero. Any other value uses the
 * inherited printing. A read failure is logged, the parent is marked with an error, and "{Error}"
 * is shown in place of the value.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class GenericNotSpecified00Field
	extends RichField
{
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public GenericNotSpecified00Field(
		final L2ParentElement parentElement,
		final RichFieldTpl template)
	{
		super(parentElement, template);
	}

	@Override
	public String printValue()
	{
		try
		{
			// The zero check comes first, so a stored 0 never reaches super.printValue. For
			// example, 0 yields "Not specified" and 5 yields whatever the inherited printing
			// gives.
			return (getValue().asLong() == 0L)
				? "Not specified" : super.printValue();
		}
		catch (final L2Exception e)
		{
			// Same handling as in FieldCode: log at fatal level keyed by the context window's hash
			// code, then mark the parent with ERROR.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(),
				getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			return "{Error}";
		}
	}
}
