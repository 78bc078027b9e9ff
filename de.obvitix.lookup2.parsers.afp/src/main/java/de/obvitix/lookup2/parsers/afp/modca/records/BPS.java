/*
 * Page segment begin record: its token name comes from BSF_PsegNameTpl, and reading it also builds
 * a PageSegment object.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_PsegNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.PageSegment;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BPS extends BeginRecord {

public BPS(L2ParentElement parent, RichRecordTpl template) {
    super(parent, template);
}

@Override
protected Class<? extends RichFieldTpl> getNameFieldClass() {
    return BSF_PsegNameTpl.class;
}

@Override
public boolean afterRead() {
    boolean good= super.afterRead();
    // PageSegment.create runs whatever super.afterRead() returned, and that result is then passed
    // back unchanged.
    PageSegment.create(this);
    return good;
}
}
