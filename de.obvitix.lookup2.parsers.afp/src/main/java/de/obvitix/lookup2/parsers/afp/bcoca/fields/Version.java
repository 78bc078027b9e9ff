/*
 * A RichField whose printValue shows Smallest when the value is 0 and otherwise falls back to the
 * inherited rendering.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class Version extends RichField {
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    public Version(L2ParentElement parentElement, RichFieldTpl template) {
        super(parentElement, template);
    }

    @Override
    public String printValue() {
        // If reading the value fails, the error is logged as fatal keyed by the hash of the
        // context's MTrimmedWindow, the parent is marked ERROR and {Error} is returned instead of
        // throwing.
        try {
            return getValue().asLong() == 0 ? "Smallest" : super.printValue();
        } catch (L2Exception e) {
            LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
            getParent().setMarker(Marker.ERROR);
            return "{Error}";
        }
    }
}
