/*
 * Record class shared by all color value templates; it adds nothing to RichRecord except an
 * afterRead override.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GLRGD_ColorValue extends RichRecord {

    // =========================================================================
    // === CONSTRUCTORS ========================================================
    // =========================================================================

    public GLRGD_ColorValue(L2ParentElement parent, RichRecordTpl tpl) {
        super(parent, tpl);
    }

    // =========================================================================
    // === METHODS =============================================================
    // =========================================================================

    @Override
    public boolean afterRead() {
        // Returns false without calling super.afterRead(), unlike GLRGD_ColorSpec, so no inherited
        // after-read processing runs and no context variables are set here.
        return false;
    }

}
