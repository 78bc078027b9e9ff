/*
 * Record for "BMO" whose name lives in a BSF_OvlyNameTpl field; after the inherited BeginRecordFQN
 * read handling it passes itself to Overlay.create.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_OvlyNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.Overlay;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BMO extends BeginRecordFQN {

    public BMO(final L2ParentElement parent, final RichRecordTpl template) {
        super(parent, template);
    }

    @Override
    protected Class<? extends RichFieldTpl> getNameFieldClass() {
        return BSF_OvlyNameTpl.class;
    }

    @Override
    public boolean afterRead() {
        // Base read handling must finish first; Overlay.create then runs unconditionally, and the
        // base result is returned as is.
        boolean result = super.afterRead();

        Overlay.create(this);

        return result;
    }
}
