/*
 * Page begin record: its token name comes from the BSF_PageNameTpl field, and reading it also
 * builds a VariablePage object.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_PageNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.VariablePage;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BPG extends BeginRecordFQN {

public BPG(L2ParentElement parent, RichRecordTpl template) {
    super(parent, template);
}

@Override
protected Class<? extends RichFieldTpl> getNameFieldClass() {
    return BSF_PageNameTpl.class;
}

@Override
public boolean afterRead() {
    boolean good= super.afterRead();
    // This runs even when super.afterRead() reported failure, and that earlier result is still
    // what gets returned.
    VariablePage.create(this);
    return good;
}
}
