/*
 * Labels an absolute-move-baseline record by the value of its DSPLCMNT field. When that field is
 * absent or its value cannot be read, it falls back to the inherited CSRecord label.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.DSPLCMNTTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class AMB extends CSRecord {

    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    public AMB(L2ParentElement parentElement, RichRecordTpl template) {
        super(parentElement, template);
    }

    @Override
    public String getLabel() {
        // The field is searched downward from this record; for a displacement reading 120, the
        // label is the record id followed by : Y=120.
        RichField element = (RichField) findDownTpl(DSPLCMNTTpl.class);
        if (element != null) {
            try {
                return getId() + ": Y=" + element.getValue().asString();
            } catch (L2Exception e) {
                // The error marker is set before logging, so the record is marked even if the
                // logging call that follows fails.
                setMarker(Marker.ERROR);
                // Assumes a window is stored in the context; without one this call would fail
                // before logging.
                LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode() , this.getId() , this , e.getLocalizedMessage(), e);
            }
        }
        return super.getLabel();
    }
}
