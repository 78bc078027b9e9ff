/*
 * Renders the triplet ID byte in hex, in x'...' form. If reading the value fails, it logs the
 * error, marks the parent element with an error marker and returns "{Error}" instead of throwing.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class TID extends RichField {
    
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    public TID(L2ParentElement parent, RichFieldTpl template) {
        super(parent, template);
    }

    @Override
    public String printValue() {
        try {
            return ValueHelper.longToHexString(getValue().asLong(), 1, null, "x'", "'");
        } catch (L2Exception ex) {
            // The first argument is the hash code of the MTrimmedWindow found in this field's
            // context. It is followed by the field ID, the field itself, the exception message and
            // the exception.
            LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, ex.getLocalizedMessage(), ex);
            // The marker goes on the enclosing element, not on this field, so the failure shows at
            // the parent level.
            getParent().setMarker(Marker.ERROR);
            return "{Error}";
        }
    }

}
