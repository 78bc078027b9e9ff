/*
 * Record built for both chained and unchained Relative Move Inline sequences. It adds only a label
 * to CSRecord: it searches its fields for an INCRMENT and shows that value as an X offset, falling
 * back to the superclass label when the field is missing, holds 65535 or -1, or cannot be read.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.INCRMENT;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * RMI (Unchained & Chained)
 *
 */
public class RMI extends CSRecord
{
	/**
	 * One logger shared by every RMI, used only when reading the increment fails.
	 */
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	// ********************************************************************************************
	//
	// Constructors
	//
	// ********************************************************************************************

	public RMI(final L2ParentElement parent, final RichRecordTpl template)
	{
		super(parent, template);
	}

	// ********************************************************************************************
	//
	// Overridden Methods
	//
	// ********************************************************************************************

	@Override
	public String getLabel()
	{
		try {
			final INCRMENT incrDx = findDown(INCRMENT.class);
			if (incrDx != null) {
				// 65535 and -1 are both skipped. For example, an increment whose printValue is 240
				// gives the id followed by ": X=240".
				if (incrDx.getValue().asLong() != 65535L && incrDx.getValue().asLong() != -1) {
					return getId() + ": " + "X=" + incrDx.printValue();
				}
			}
		} catch (final L2Exception e) {
			// A read failure is logged against the hash of the current window and marks the record
			// as an error; the superclass label is still returned afterwards.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			setMarker(Marker.ERROR);
		}

		// Reached when there is no INCRMENT, when its value is skipped, or after an error.
		return super.getLabel();
	}
}
