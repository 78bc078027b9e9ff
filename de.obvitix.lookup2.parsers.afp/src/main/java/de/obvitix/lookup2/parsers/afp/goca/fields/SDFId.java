/*
 * Shows a one-byte self-defining field id as hex instead of the default rendering, by overriding
 * printValue of RichField. Reading the value can fail with L2Exception; the failure is logged
 * through a logger shared by all instances, and the caller gets a fixed error string rather than
 * an exception.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class SDFId extends RichField {
    
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
    
    public SDFId(final L2ParentElement parentElement, final RichFieldTpl template) {
        super(parentElement, template);
    }
    
    /**
     * Displays the SDF value in plain hex.
     * On an L2Exception, logs it, marks the parent as erroneous and returns "{Error}".
     */
    @Override public String printValue() {
        try {
            return ValueHelper.longToHexString(this.getValue().asLong(), 1, null, "x'", "'");
        }
        catch (final L2Exception e) {
            // The first logging argument is the hash code of the MTrimmedWindow taken from this
            // field's context variables.
            LOGGER.fatal(this.<MTrimmedWindow>getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, e.getLocalizedMessage(), e);
            this.getParent().setMarker(Marker.ERROR);
            return "{Error}";
        }
    }
}
