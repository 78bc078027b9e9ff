/*
 * Integer field that prints "{Not specified}" in place of a zero value and otherwise uses the
 * normal RichField output. If the value cannot be read, printValue logs the error, marks the
 * parent element with an ERROR marker and prints "{Error}".
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * The template is supplied by the caller, so any integer template can use this zero-aware
 * printing.
 */
public class GenericIntegerNotSpecifiedField extends RichField {
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    public GenericIntegerNotSpecifiedField(L2ParentElement parent, RichFieldTpl rft) {
        super(parent, rft);
    }

    @Override public String printValue() {
        try {
            // Zero maps to the placeholder text; for example, a value of 5 goes to
            // super.printValue.
            return getValue().asLong() == 0 ? "{Not specified}" : super.printValue();
        } catch (L2Exception e) {
            // Logs at fatal level with the hash of the window context variable, the field id and
            // the exception.
            LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
            final L2ParentElement pe = getParent();
            // The error is flagged on the parent rather than on this field, so it shows up at the
            // enclosing element.
            pe.setMarker(Marker.ERROR);
            return "{Error}";
        }
    }
}
