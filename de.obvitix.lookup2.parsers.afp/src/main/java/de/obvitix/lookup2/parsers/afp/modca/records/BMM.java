/*
 * Record for "BMM" that names BSF_MMNameTpl as its name field and, after the inherited BeginRecord
 * read handling, passes itself to MediumMap.create.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_MMNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.MediumMap;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BMM extends BeginRecord {

    public BMM(final L2ParentElement parent, final RichRecordTpl template) {
        super(parent, template);
    }

    @Override
    protected Class<? extends RichFieldTpl> getNameFieldClass() {
        return BSF_MMNameTpl.class;
    }

    @Override
    public boolean afterRead() {
        // MediumMap.create runs after the base step regardless of its outcome; the base result is
        // what the caller gets back.
        boolean result = super.afterRead();

        MediumMap.create(this);

        return result;
    }
}
