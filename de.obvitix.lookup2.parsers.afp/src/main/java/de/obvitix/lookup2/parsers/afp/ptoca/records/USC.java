package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.BYPSIDENUscTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * USC class
 * <p>
 * Acts as an indicator for underscoring (Establishing Underscore, USC)
 * 
 * 
 */
public class USC extends CSRecord {

	private final static CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$
	
	/**
	 * default
	 * 
	 * @param parentElement
	 * @param template
	 */
	public USC(L2ParentElement parentElement, RichRecordTpl template) {
		super(parentElement, template);
	}


	@Override
	public boolean afterRead() {
		// The base class returns false for an unchained USC only to end its chain; that USC's flag
		// is still processed, and any other false is returned unchanged.
		boolean proceed = super.afterRead();
		
		if (!proceed && !(getTemplate() instanceof IUnchainedCS)) {
			return proceed;
		}
		
		// A record without the flag field neither opens nor closes an underscore group and is not
		// marked.
		RichField element = (RichField)findDownTpl(BYPSIDENUscTpl.class);
		if (element!=null) {
			
			try {
				if (element.getValue().asBoolean()) { // on/off indicator: on opens an underscore group
					// The context variable keyed by USC.class holds the open group, so a second
					// "on" replaces the earlier record instead of nesting.
					setContextVariable(USC.class, this);
				} else {
					// An "off" closes only a group that an earlier "on" opened in this context; an
					// "off" without one is logged and the record is marked as an error.
					if (getContextVariable(USC.class) != null) {
						removeContextVariable(USC.class);
					} else {
						// The log key comes from the MTrimmedWindow held in the context, so that
						// variable must be set before records are read.
						LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, Messages.getString("NO_USC_GROUP_TO_CLOSE")); //$NON-NLS-1$
						setMarker(Marker.ERROR);
					} 
				}
			} catch (L2Exception e) {
				// If the flag value cannot be read as a boolean, the record is marked as an error,
				// but parsing continues because proceed is still returned.
				LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e); 
				setMarker(Marker.ERROR);
			}
		}
		
		return proceed;
	}

	@Override
	public String getLabel() {
		RichField element = (RichField)findDownTpl(BYPSIDENUscTpl.class);
		if (element!=null) {
			try {
				// The label shows the flag state after the id, for example "USC: on"; an
				// unreadable value falls back to the default label.
				return getId() + (element.getValue().asBoolean() ? ": on" : ": off"); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (L2Exception e) {
				// fall back to the default label
			}
		}
		return super.getLabel();
	}

}
