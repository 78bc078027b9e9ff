package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSType;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Instance of the {@link CSxTpl} template.
 * @see CSxTpl
 */

public class CSx extends CSRecord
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

	public CSx(L2ParentElement parentElement, RichRecordTpl template)
	{
		super(parentElement, template);
	}

	/**
	 * Called after all elements have been read and logs an error
	 * if the control sequence is unknown to the parser, marking
	 * it as an invalid record and stopping further processing.
	 */

	// parser currently does not know about this type of command
	@Override
	public boolean afterRead()
	{
		// Only a record that read successfully is reported; a failed base read is returned as is
		// without a second log entry.
		boolean ret = super.afterRead();

		if (ret)
		{
			// The type field may be absent, in which case the record is still marked as an error
			// but nothing is logged.
			CSType cs = (CSType)findDownTpl(CSTypeTpl.class);

			if (cs != null)
			{
				LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(),
							 getClass().getSimpleName(),
							 this,
							 Messages.getString("UNKNOWN_CONTROL_SEQUENCE"),
							 new String[] {cs.printValue()});
			}

			// The marker and the false result are applied whether or not the type was found, so
			// parsing always stops at an unknown control sequence.
			setMarker(Marker.ERROR);
			ret = false;
		}

		return ret;
	}

	/**
	 * Returns a label describing the control sequence.
	 */

	@Override
	public String getLabel()
	{
		// Falls back to the default label when no type field was read.
		CSType cs = (CSType)findDownTpl(CSTypeTpl.class);
		if (cs != null)
			return super.getId() + " (" + cs.printValue() + ")";

		return super.getLabel();
	}
}
