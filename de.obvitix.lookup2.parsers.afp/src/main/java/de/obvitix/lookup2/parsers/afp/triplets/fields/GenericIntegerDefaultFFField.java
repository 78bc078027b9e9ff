/*
 * Shows an integer field as Default when its value equals 256 to the power of its chunk extent,
 * minus one, and with the inherited text otherwise. Read failures are logged, mark the parent
 * element ERROR and give {Error}.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class GenericIntegerDefaultFFField extends RichField {
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
    
    public GenericIntegerDefaultFFField(L2ParentElement parentElement, RichFieldTpl template) {
        super(parentElement, template);
    }
    
    @Override
    public String printValue(){
        try {
            // Example: an extent of 1 gives 255 and an extent of 2 gives 65535. The long value is
            // compared as a double because Math.pow returns one.
            return this.getValue().asLong() == Math.pow(256, this.getChunk().getExtent()) - 1 ? "Default" : super.printValue();
        } catch (L2Exception ex) {
            LOGGER.fatal(this.getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, ex.getLocalizedMessage(), ex);
            
            this.getParent().setMarker(Marker.ERROR);
        }

        return "{Error}";
    }
}
