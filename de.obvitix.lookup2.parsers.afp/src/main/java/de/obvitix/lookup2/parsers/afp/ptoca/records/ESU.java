package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.LIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Instance of {@link ESUcTpl}.
 * @see ESUcTpl
 */

public class ESU extends CSRecord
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

	public ESU(L2ParentElement parentElement, RichRecordTpl template)
	{
		super(parentElement, template);
	}

	/**
	 * Called after all elements have been read.
	 * <p>Looks for an open tag instance of type <code>BSU</code>.
	 * <ul>
	 * <li>If there is no such open tag, the file structure is
	 * considered to be invalid.</li>
	 * <li>If the tag is found, the CS' and BSU's local id values
	 * are compared. If they don't match, this record's marker
	 * is set to the error severity.</li>
	 * </ul>
	 */

	@Override
	public boolean afterRead()
	{
		// The parent returns false for an unchained ESU only to end its chain; that ESU is still
		// checked, and any other false returns at once.
		boolean ret = super.afterRead();
		if (!ret && !(getTemplate() instanceof IUnchainedCS))
			return ret;

		// extract the ending record's local id number

		RichField end_field = (RichField)findDownTpl(LIDTpl.class);
		// With no local id nothing is matched and the BSU context is left in place.
		if (end_field != null)
		{
			try
			{
				// try to find a corresponding BSU record

				BSU bsu = getContextVariable(BSU.class);
				// The BSU is removed before it is compared, so each BSU can close only one ESU
				// even when the ids differ.
				removeContextVariable(BSU.class);

				if (bsu != null)
				{
					// if a BSU record was found, compare ids
					RichField start_field = (RichField)bsu.findDownTpl(LIDTpl.class);

					// if no id found or not matching
					if (start_field  == null || end_field.getValue().asLong() != start_field.getValue().asLong())
					{
						// A BSU whose id is missing or differs from this record's id flags an
						// error, but reading still goes on.
						LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(),
									 super.getId(),
									 this,
									 Messages.getString("NO_OPEN_OR_MATCHING_BSU"));

						setMarker(Marker.ERROR);
					}
				}
				else
				{
					// An ESU without an open BSU is flagged the same way.
					LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(),
								 super.getId(),
								 this,
								 Messages.getString("NO_OPEN_OR_MATCHING_BSU"));

					setMarker(Marker.ERROR);
				}
			}
			catch (L2Exception exc)
			{
				// A value that cannot be read is logged as fatal, yet only the marker is set and
				// the chain result is still returned.
				LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(),
							 super.getId(),
							 this,
							 exc.getLocalizedMessage(),
							 exc);

				setMarker(Marker.ERROR);
			}
		}

		// Repeats the CSRecord rule, because an unchained ESU must still end the chain after the
		// checks have run.
		return (getTemplate() instanceof IUnchainedCS) ? false : ret;
	}

	/**
	 * Appends the local id associated with this record to the label.
	 */

	@Override
	public String getLabel()
	{
		RichField field = (RichField)findDownTpl(LIDTpl.class);

		if (field != null)
		{
			try
			{
				// append local id if it can be obtained
				return super.getId() + ": <-- " + field.getValue().toString();
			}
			catch (L2Exception exc)
			{
				/* ignored, the default label is used instead */
			}
		}

		// Used when there is no id or it cannot be read.
		return super.getLabel();
	}
}
