/*
 * A record whose label is its 1-based position among its parent's children followed by its id;
 * SamplingRatioRGTpl creates these.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class SamplingRatioRG extends RichRecord {

    public SamplingRatioRG(L2ParentElement parent, RichRecordTpl template) {
        super(parent, template);
    }

    @Override
    public String getLabel() {
        final L2ParentElement parent = getParent();
        // indexOf counts from 0, so a third child with id X reads "3. X"; a record not in the list
        // gets -1 and reads "0. X".
        return (parent.getChildren().indexOf(this) + 1) + ". " + getId();
    }
}
