/*
 * Labels an absolute-move-inline record by its DSPLCMNT value with an X= prefix. When the field is
 * missing or unreadable, it falls back to the CSRecord label.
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

public class AMI extends CSRecord {

    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

        public AMI(L2ParentElement parentElement, RichRecordTpl template) {
            super(parentElement, template);
        }
    
        @Override
        public String getLabel() {
            // For a displacement reading 300, the label is the record id followed by : X=300.
            RichField element = (RichField) findDownTpl(DSPLCMNTTpl.class);
            if (element != null) {
                try {
                    return getId()+": X="+ element.getValue().asString();
                } catch (L2Exception e) {
                    // Here the fatal log, keyed by the hash code of the window in the context,
                    // comes before the error marker. The label then falls through to the inherited
                    // one.
                    LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode() , this.getId() , this , e.getLocalizedMessage(), e);
                    setMarker(Marker.ERROR);
                }
            }
            return super.getLabel();
        }
}
