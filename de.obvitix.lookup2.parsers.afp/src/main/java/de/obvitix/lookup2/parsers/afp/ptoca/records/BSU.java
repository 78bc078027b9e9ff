/*
 * Handles a begin-suppression record. After reading, it publishes itself in the shared context
 * under the BSU class key when it carries an LID field. It labels itself with that field's value
 * followed by an arrow. Records from both the chained and the unchained BSU templates use this
 * class.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.LIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class BSU extends CSRecord {
    
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    public BSU(L2ParentElement parentElement, RichRecordTpl template) {
        super(parentElement, template);
    }
    
    @Override
    public boolean afterRead() {
        // The parent returns false for an unchained BSU only to end its chain; that BSU is still
        // registered, and any other false returns at once.
        boolean proceed = super.afterRead();
        if (!proceed && !(getTemplate() instanceof IUnchainedCS)) {
            return proceed;
        }

        // Without an LID field, nothing is published and the parent's result is still returned, so
        // an unchained BSU may be stored yet return false.
        RichField element = (RichField) findDownTpl(LIDTpl.class);
        if (element != null) {
            setContextVariable(BSU.class , this);
        }
        return proceed;
    }
    
    @Override
    public String getLabel() {
        RichField element = (RichField) findDownTpl(LIDTpl.class);
        if (element != null) {
            try {
                // Uses toString rather than asString. A read failure is logged at error level and
                // marks the record, and the label falls back to the inherited one.
                return getId()+": "+ element.getValue().toString()+"-->";
            } catch (L2Exception e) {
                LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode() , this.getId() , this , e.getLocalizedMessage(), e);
                setMarker(Marker.ERROR);
            }
        }
        return super.getLabel();
    }
        
}
