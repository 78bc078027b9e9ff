/*
 * Prints the byte 0xFF as "{Default}" and defers to RichField for every other value. If reading
 * the value throws, the field logs the error, sets an error marker on its parent element and
 * prints "{Error}".
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class MMCF8Value extends RichField {

    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    public MMCF8Value(final L2ParentElement parent, final RichFieldTpl template) {
        super(parent, template);
    }

    @Override
    public String printValue() {
        try {
            // Only 255 gets the special text; a value such as 0x10 goes to super.printValue
            // unchanged.
            return getValue().asLong() == 0xFF
                   ? "{Default}"
                   : super.printValue();
        }
        catch (final L2Exception e) {
            // The first log argument is the hash code of the context variable of type
            // MTrimmedWindow, followed by the field id and the field itself.
            LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
            getParent().setMarker(Marker.ERROR);
            return "{Error}";
        }
    }
}
