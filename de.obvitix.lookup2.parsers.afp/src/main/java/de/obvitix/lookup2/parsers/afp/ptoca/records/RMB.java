/*
 * Record built for both chained and unchained Relative Move Baseline sequences. It adds only a
 * label to CSRecord: it searches its fields for an INCRMENT and shows that value as a Y offset,
 * falling back to the superclass label when the field is missing, holds 65535 or -1, or cannot be
 * read.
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
 * RMB (Unchained & Chained)
 *
 */
public class RMB extends CSRecord
{
	/**
	 * One logger shared by every RMB, used only when reading the increment fails.
	 */
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	// ********************************************************************************************
	//
	// Constructors
	//
	// ********************************************************************************************

	public RMB(final L2ParentElement parent, final RichRecordTpl template)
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
			final INCRMENT incrDy = findDown(INCRMENT.class);
			if (incrDy != null) {
				// 65535 and -1 are both skipped. For example, an increment whose printValue is 120
				// gives the id followed by ": Y=120".
				if (incrDy.getValue().asLong() != 65535L && incrDy.getValue().asLong() != -1) {
					return getId() + ": " + "Y=" + incrDy.printValue();
				}
			}
		} catch (final L2Exception e) {
			// A read failure is logged against the hash of the current window and marks the record
			// as an error; the method then still returns the superclass label.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			setMarker(Marker.ERROR);
		}

		// Reached when there is no INCRMENT, when its value is skipped, or after an error.
		return super.getLabel();
	}
}
