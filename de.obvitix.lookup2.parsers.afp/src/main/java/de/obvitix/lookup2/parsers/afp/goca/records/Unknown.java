package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Record for a segment that no known template matched. It logs a warning and flags itself with an
 * error marker.
 */
public class Unknown extends RichRecord {
	private final static CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public Unknown(final L2ParentElement parent, final RichRecordTpl template) {
		super(parent, template);
	}

	/**
	 * Runs after the base read. The warning and marker are added only when that read succeeded.
	 */
	@Override
	public boolean afterRead() {
		final boolean result = super.afterRead();

		// A failed base read is passed up unchanged, with no log entry and no marker.
		if (!result)
			return result;

		// The window's hashCode is passed as the first argument of the warning. This assumes
		// the context variable for MTrimmedWindow is present and of that type.
		LOGGER.warn(getContextVariable(MTrimmedWindow.class).hashCode(), getClass().getSimpleName(),
				this, Messages.getString("UNKNOWN_GOCA_SEGMENT"));
		// The record stays in the tree with its data kept but is marked as an error.
		setMarker(Marker.ERROR);

		return result;
	}
}
