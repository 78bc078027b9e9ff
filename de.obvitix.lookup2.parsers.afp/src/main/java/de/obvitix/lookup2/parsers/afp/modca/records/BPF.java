/*
 * Record for "BPF" that takes its name from a BSF_PFNameTpl field and, after the inherited
 * BeginRecordFQN read handling, passes itself to PrintFile.create.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_PFNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.PrintFile;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BPF extends BeginRecordFQN {

    public BPF(final L2ParentElement parent, final RichRecordTpl template) {
        super(parent, template);
    }

    @Override
    protected Class<? extends RichFieldTpl> getNameFieldClass() {
        return BSF_PFNameTpl.class;
    }

    @Override
    public boolean afterRead() {
        // The base read step runs first; PrintFile.create follows whatever that step returns, and
        // its result goes back to the caller unchanged.
        boolean result = super.afterRead();

        PrintFile.create(this);

        return result;
    }
}
