/*
 * Runtime element for the hidden DataSel0004Tpl selection. Before reading, it publishes the
 * parent's field-type value as the global context variable CMRTag0004FieldType, which the
 * Data0004Tpl field templates are keyed by.
 */
package de.obvitix.lookup2.parsers.afp.cmr.selections;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class DataSel0004 extends RichSelection
{
    /**
     * One logger for all instances, under the category "Parser (AFP CMR)".
     */
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP CMR)");

    public DataSel0004(L2ParentElement parent, RichSelectionTpl template)
    {
        super(parent, template);
    }

    @Override
    public boolean beforeRead()
    {
        try
        {
            // Searches downward from the parent for the element built from CMRFieldTypeTpl and
            // copies its value into a global variable rather than one local to this element.
            setGlobalContextVariable("CMRTag0004FieldType",
                    ((RichField)((L2RichParentElement)getParent()).findDownTpl(CMRFieldTypeTpl.class)).getValue());
        }
        catch(L2Exception l2Exc)
        {
            // On failure the error is logged as fatal, keyed by the hash of the MTrimmedWindow
            // context variable. The element is then given an ERROR marker instead of throwing, and
            // true is returned on both paths.
            LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(),
                    getId(), this, l2Exc.getLocalizedMessage(), l2Exc);

            setMarker(Marker.ERROR);
        }

        return true;
    }
}
