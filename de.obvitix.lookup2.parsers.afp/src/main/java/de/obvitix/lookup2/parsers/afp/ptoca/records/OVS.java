package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.BYPSIDENOvsTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Overstrike control sequence that tracks in the shared context whether an overstrike group is
 * open.
 */
public class OVS extends CSRecord {
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$

	public OVS(final L2ParentElement inParent, final RichRecordTpl inTemplate) {
		super(inParent, inTemplate);
	}

	@Override
	public boolean afterRead() {
		// The base class returns false for an unchained OVS only to end its chain; that OVS still
		// updates the context, and any other false leaves it untouched.
		final boolean proceed = super.afterRead();
		if (!proceed && !(getTemplate() instanceof IUnchainedCS))
			return proceed;

		// Without the BYPSIDEN field, the context is not changed.
		final RichField foundElement = (RichField) findDownTpl(BYPSIDENOvsTpl.class);
		if (foundElement != null) {
			try {
				// "On" stores this record under OVS.class and replaces any earlier "on".
				if (foundElement.getValue().asBoolean())
					setContextVariable(OVS.class, this);
				else // OVS OFF
				if (getContextVariable(OVS.class) != null) { // OVS OFF while OVS ON in context?
					// "Off" closes the open group; a second "off" then finds nothing and is
					// flagged.
					removeContextVariable(OVS.class);
				} else { // OVS OFF without a corresponding OVS ON
					// An "off" with no open "on" is logged against the window held in the context,
					// and this record is marked as an error.
					LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, Messages.getString("NO_OVS_GROUP_TO_CLOSE")); //$NON-NLS-1$
					setMarker(Marker.ERROR);
				}
			} catch (final L2Exception e) {
				// If the value cannot be read, the context is not changed and the record is marked
				// as an error.
				LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
				setMarker(Marker.ERROR);
			}
		}
		return proceed;
	}

	@Override
	public String getLabel() {
		// The label shows the on/off state and falls back to the base label if the field is
		// missing or unreadable.
		final RichField foundElement = (RichField) findDownTpl(BYPSIDENOvsTpl.class);
		if (foundElement != null) {
			try {
				return getId() + (foundElement.getValue().asBoolean() ? ": on" : ": off"); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (final L2Exception e) {
				LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
				setMarker(Marker.ERROR);
			}
		}
		return super.getLabel();
	}
}
