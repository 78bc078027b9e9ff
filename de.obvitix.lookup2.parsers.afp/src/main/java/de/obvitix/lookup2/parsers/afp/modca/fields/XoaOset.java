/*
 * Displays the object-area X origin as a grouped integer rather than through the template's
 * default rendering. If the value cannot be read, the field logs the error, flags its parent and
 * shows a placeholder text.
 */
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
 * X-axis object area origin
 */
public class XoaOset extends RichField {
    /**
     * One logger is shared by all instances.
     */
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    /**
     * @param parent   container of this field
     * @param template source template to use
     */
    public XoaOset(L2ParentElement parent, RichFieldTpl template) {
        super(parent, template);
    }

    @Override
    public String printValue() {
        try {
            // The integer format follows the default locale, so 1234567 shows as "1,234,567" in an
            // English locale.
            return NumberFormat.getIntegerInstance().format(getValue().asLong());
        } catch (L2Exception e) {
            // The first argument is the hash code of the MTrimmedWindow found in this field's
            // context.
            LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
            // The error marker goes on the parent element so that the containing structure shows
            // the failure.
            getParent().setMarker(Marker.ERROR);
            return "{Error}";
        }
    }
}
