/*
 * Shows an integer field as {Not specified} when its value is zero and with the inherited
 * RichField text otherwise. Read errors are logged as fatal, flag the parent element with ERROR
 * and return {Error}.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class GenericIntegerNotSpecifiedField extends RichField {
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
    
    public GenericIntegerNotSpecifiedField(L2ParentElement parentElement, RichFieldTpl template) {
        super(parentElement, template);
    }
    
    @Override
    public String printValue(){
        try {
            return this.getValue().asLong() == 0 ? "{Not specified}" : super.printValue();
        } catch (L2Exception ex) {
            // The logger receives the hash of the MTrimmedWindow context variable, the field id
            // and the field itself, along with the message and the exception.
            LOGGER.fatal(this.getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, ex.getLocalizedMessage(), ex);
            
            this.getParent().setMarker(Marker.ERROR);
        }

        return "{Error}";
    }
}
