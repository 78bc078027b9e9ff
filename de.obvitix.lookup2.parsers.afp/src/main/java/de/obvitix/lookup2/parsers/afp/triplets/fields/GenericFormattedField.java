/*
 * Shows a field's integer value zero-padded to a width fixed when the field is created. If reading
 * the value fails, the error is logged, the parent element is marked ERROR and {Error} is shown
 * instead.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class GenericFormattedField extends RichField {
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
    
    /**
     * Minimum number of digits printValue pads to.
     */
    private int size;
    
    public GenericFormattedField(L2ParentElement parentElement, RichFieldTpl template, int size) {
        super(parentElement, template);
        
        this.size = size;
    }
    
    @Override
    public String printValue(){
        try {
            // Example: size 4 and value 7 build the pattern %04d and give 0007.
            return String.format("%0" + size + "d", this.getValue().asLong());
        } catch (L2Exception ex) {
            LOGGER.fatal(this.getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, ex.getLocalizedMessage(), ex);
            
            this.getParent().setMarker(Marker.ERROR);
        }

        return "{Error}";
    }
}
