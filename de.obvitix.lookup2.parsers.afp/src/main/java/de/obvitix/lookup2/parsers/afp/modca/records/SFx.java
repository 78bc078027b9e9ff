package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeID;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Variation of {@link RichRecord SF}, that logs an error about an unknown Structured Field.
 */
public class SFx extends RichRecord{

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/**
	 * User defined Constructor
	 *
	 * @param parent
	 *            Parent {@link L2ParentElement}
	 * @param template
	 *            Template this element will be based on.
	 */
	public SFx(final L2ParentElement parent, final RichRecordTpl template) {
		super(parent, template);
	}

	@Override
	public boolean afterRead() {

		// The base result decides whether reading continues; this override never turns a failure
		// into success.
		final boolean proceed = super.afterRead();

		//	If there is some Error, ignore it
		if (!proceed) {
			return proceed;
		}

		// The type ID may be missing, so the log entry below is skipped when it is null.
		final SFTypeID sfType = (SFTypeID) findDownTpl(SFTypeIDTpl.class);

		if (sfType != null) {
			// The window from the context variable is needed for the logger key; a null context
			// value would fail on hashCode.
			final MTrimmedWindow window = getContextVariable(MTrimmedWindow.class);
			LOGGER.error(window.hashCode(), getClass().getSimpleName(), this,
					Messages.getString("UNKNOWN_STRUCTURED_FIELD"), new String[] { sfType.printValue() });
		}

		// The error marker is set on every record that reaches this point, whether or not a type
		// ID was found.
		setMarker(Marker.ERROR);

		return proceed;
	}


	@Override
	public String getLabel() {

		final SFTypeID sfType = (SFTypeID) findDownTpl(SFTypeIDTpl.class);
		// Shows the raw type ID beside the ID, since there is no registered name for it; without a
		// type ID the default label is used.
		return sfType != null ? getId() + " (" + sfType.printValue() + ")" : super.getLabel();
	}
}
