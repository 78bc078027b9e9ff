/*
 * Record for "BNG" that reads its name from a BSF_PGrpNameTpl field and, after the inherited
 * BeginRecordFQN read handling, passes itself to NamedPageGroup.create.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_PGrpNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.NamedPageGroup;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BNG extends BeginRecordFQN {

    public BNG(final L2ParentElement parent, final RichRecordTpl template) {
        super(parent, template);
    }

    @Override
    protected Class<? extends RichFieldTpl> getNameFieldClass() {
        return BSF_PGrpNameTpl.class;
    }

    @Override
    public boolean afterRead() {
        // Base step first; NamedPageGroup.create follows even if that step returned false, and its
        // result is passed back unchanged.
        boolean result = super.afterRead();

        NamedPageGroup.create(this);

        return result;
    }
}
