/*
 * Field whose value prints as hex alone, without a label. It stays visible whenever its parent is
 * an SDFx record. If the value cannot be read, printValue logs the failure, flags the parent with
 * an error marker and shows a placeholder text instead of throwing.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ioca.records.SDFx;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class FieldCode
	extends RichField
{
	/**
	 * Shared by all instances of this class, under the logger name "Parser (AFP MO:DCA)".
	 */
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public FieldCode(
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
			// Only the hex text is returned; unlike the enum-backed templates, no " - description"
			// is appended.
			return ValueHelper.longToHexString(
				getValue().asLong(), 1, null, "x'", "'");
		}
		catch (final L2Exception e)
		{
			// The log entry is keyed by the hash code of the MTrimmedWindow found in the field's
			// context, along with the field id, the field itself and the exception.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(),
				getId(), this, e.getLocalizedMessage(), e);
			// Marks the parent rather than this field, so the error shows on the enclosing record.
			getParent().setMarker(Marker.ERROR);
			return "{Error}";
		}
	}

	@Override
	public boolean isVisible()
	{
		// Under an SDFx parent the field is always shown. Anywhere else the inherited visibility
		// decides.
		return (getParent() instanceof SDFx)
			? true : super.isVisible();
	}
}
