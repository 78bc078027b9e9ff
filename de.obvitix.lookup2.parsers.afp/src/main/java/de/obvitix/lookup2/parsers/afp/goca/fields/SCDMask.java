/*
 * Field created by the SCD mask templates. After a successful read it stores its value in the
 * parse context under the key SCDMask. If storing fails, it logs the error and marks the parent
 * element as an error, yet still returns true so that parsing goes on.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class SCDMask extends RichField {

    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    public SCDMask(L2ParentElement parentElement, RichFieldTpl template) {
        super(parentElement, template);
    }

    @Override
    public boolean afterRead() {
        boolean proceed = super.afterRead();
        // If the base read fails, the method returns at once, so nothing is stored in the context.
        if (!proceed) {
            return proceed;
        }

        // Store the mask value in the context under "SCDMask"
        try {
            setContextVariable("SCDMask", getValue());
        } catch (L2Exception e) {
            LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
            getParent().setMarker(Marker.ERROR);
        }
        return proceed;
    }

}
