package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.text.NumberFormat;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * X-axis object content origin
 */
public class XocaOset extends RichField {
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    /**
     * @param parent   container of this field
     * @param template source template to use
     */
    public XocaOset(L2ParentElement parent, RichFieldTpl template) {
        // Used so the content origin prints as a grouped integer.
        super(parent, template);
    }

    @Override
    public String printValue() {
        try {
            // Prints the value held by the template's data type, so the shown number follows the
            // signedness that type decodes.
            return NumberFormat.getIntegerInstance().format(getValue().asLong());
        } catch (L2Exception e) {
            // The logger is keyed by the enclosing window's hash code so the message is tied to
            // that window.
            LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
            // Flags the parent element so the error shows in the tree, and the text "{Error}"
            // replaces the value.
            getParent().setMarker(Marker.ERROR);
            return "{Error}";
        }
    }

    /*

Type: UBIN

This offset, which is in X-axis measurement units, locates the origin of the object content in the X direction. The origin is relative to the backward X-direction corner of the physical presentation space; the offset is from the origin to the backward X-direction, which is perpendicular to the Y direction, as specified in XoaOrent.

*/
}
