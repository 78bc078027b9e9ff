/*
 * Record context for MMC records that names itself after its ID field. getLabel looks for a field
 * built from MMCidTpl below this record. When that field exists and reads without error, the label
 * is the record ID, a colon and the trimmed value; otherwise the default label is used.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCidTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecordContext;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class MMC extends RichAFPRecordContext {
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    /**
     * CTOR
     */
    public MMC(L2ParentElement parentElement, RichRecordTpl template) {
        super(parentElement, template);
    }

    @Override
    public String getLabel() {
        RichField mmcId = (RichField) findDownTpl(MMCidTpl.class);
        if (mmcId != null) {
            try {
                // For an ID of X and a field value of " 7 ", the label becomes "X: 7".
                return getId() + ": " + mmcId.getValue().toString().trim();
            } catch (L2Exception e) {
                // A failed read is logged, keyed by the hash of the window found in the context.
                // The record is then marked as an error and falls through to the default label.
                LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
                setMarker(Marker.ERROR);
            }
        }
        return super.getLabel();
    }

}
