/*
 * Defines a gradient color-stop record; its label puts the stop's one-based position among its
 * siblings before its title.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GLRGDColorStop extends RichRecord {
    public GLRGDColorStop(L2ParentElement parent, RichRecordTpl template) {
        super(parent, template);
    }

    @Override
    public String getLabel() {
        // The first stop is labelled "1. " plus its title, the second "2. " plus its title.
        return (getParent().getChildren().indexOf(this) + 1) + ". " + getTitle();
    }
}
