/*
 * Record for the E0 keyword. After its fields are read, it copies the value of its E0 value field
 * into the context variable named by MMCKeywordE0Tpl.SELECTOR_FORMAT. The E1 template for format 2
 * reads that variable, so this record has to be read before that check runs. Its label is the
 * record id followed by its title.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCE0ValueTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Implementation of the <i>Media source selection format</i> keyword.
 * 
 */
public class MMCKeywordE0 extends MMCKeyword {
	/** Logger for information/error messages. */
    private final static CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/**
	 * Creates a new instance.
	 * 
	 * @param parent_p the parent element
	 * @param template_p the record template
	 */
	public MMCKeywordE0( L2ParentElement parent_p, RichRecordTpl template_p ) {
		super(parent_p, template_p);
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public boolean afterRead( ) {
		boolean proceed = super.afterRead();
		
		// If the base afterRead reports that parsing should not continue, the method returns at
		// once and the selector format is not stored.
		if (!proceed) {
			return proceed;
		}
		
		try {
			// findDownTpl finds the descendant built from MMCE0ValueTpl, and its value becomes the
			// stored selector format.
			setContextVariable(MMCKeywordE0Tpl.SELECTOR_FORMAT, ( (RichField) findDownTpl(MMCE0ValueTpl.class) ).getValue());
		} catch(L2Exception e_p) {
			// On failure the error is logged against the window's hash code and the record is
			// marked ERROR. proceed is still returned, so reading goes on.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e_p.getLocalizedMessage(), e_p);
			setMarker(Marker.ERROR);
		}
		
		return proceed;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public String getLabel( ) {
		return getId() + " " + getTitle();
	}
}
