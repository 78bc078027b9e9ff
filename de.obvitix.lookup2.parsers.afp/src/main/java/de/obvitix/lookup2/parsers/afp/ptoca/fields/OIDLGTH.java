/*
 * Reads the one-byte length that comes before the font identifier parameter. After the read it
 * publishes the value as a context variable, so a later field can size itself from it.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Determines the length of the next parameter field.
 */
public class OIDLGTH extends RichField {

    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    /**
     * Context key under which the value object, not a plain number, is stored; any field that
     * reads it must use this same key.
     */
    public static final String OID_LENGTH_VARIABLE = "OIDLengthValue";

    public OIDLGTH(L2ParentElement parentElement, RichFieldTpl template) {
        super(parentElement, template);
    }

    @Override
    public boolean afterRead() {
        boolean proceed = super.afterRead();
        if (!proceed) return proceed;

        //store the length of the following OID parameter string
        try {
            // This step runs only when the base step agreed to proceed. On failure the error is
            // logged and the parent marked, but proceed is still returned, so parsing continues.
            setContextVariable(OID_LENGTH_VARIABLE, getValue());
        } catch (L2Exception e) {
            LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
            getParent().setMarker(Marker.ERROR);
        }

        return proceed;
    }
}
