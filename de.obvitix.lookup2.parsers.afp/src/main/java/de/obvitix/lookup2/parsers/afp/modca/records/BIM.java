/*
 * Record for "BIM" that takes its name from a BSF_IdoNameTpl field and, after the inherited
 * BeginRecordFQN read handling, passes itself to Image.create.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_IdoNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.Image;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BIM extends BeginRecordFQN {

    public BIM(final L2ParentElement parent, final RichRecordTpl template) {
        super(parent, template);
    }

    @Override
    protected Class<? extends RichFieldTpl> getNameFieldClass() {
        return BSF_IdoNameTpl.class;
    }

    @Override
    public boolean afterRead() {
        // Base handling runs before Image.create; its result is returned unchanged, and
        // Image.create runs whether it is true or false.
        boolean result = super.afterRead();

        Image.create(this);

        return result;
    }
}
