package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.RLENGTHTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Instance of {@link DIRcTpl}, {@link DIRuTpl},
 * {@link DBRcTpl}, and {@link DBRuTpl}.
 * Draws a single rule in either I- or B-Axis direction.
 * @see DIRcTpl
 * @see DIRuTpl
 * @see DBRcTpl
 * @see DBRuTpl
 */

public class DxR extends CSRecord
{
	/**
	 * Logger instance
	 */

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/**
	 * Constructor.
	 * @param parentElement The parent element, pass <i>null</i>
	 * for the root element.
	 * @param template The template which has been used for the
	 * instantiation.
	 */

	public DxR(L2ParentElement parentElement, RichRecordTpl template)
	{
		super(parentElement, template);
	}

	/**
	 * Appends the <tt>LENGTH</tt> value to the record label.
	 */

	@Override
	public String getLabel()
	{
		// Without a length field the label falls back to the default.
		RichField field = (RichField)findDownTpl(RLENGTHTpl.class);

		if (field != null)
		{
			try
			{
				return super.getId() + ": Len=" + field.getValue().toString();
			}
			catch (L2Exception exc)
			{
				// A length that cannot be read is logged and flags the record, but the label call
				// itself still succeeds with the default text.
				LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(),
							 super.getId(),
							 this,
							 exc.getLocalizedMessage(),
							 exc);

				setMarker(Marker.ERROR);
			}
		}

		return super.getLabel();
	}
}
