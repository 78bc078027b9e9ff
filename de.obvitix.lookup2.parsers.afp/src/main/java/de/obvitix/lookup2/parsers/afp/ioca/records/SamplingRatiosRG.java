/*
 * A record labeled with its 1-based position among its parent's children and its id; both
 * SamplingRatiosRGTpl and SamplingRatiosRGFieldsTpl create it.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class SamplingRatiosRG extends RichRecord {

    public SamplingRatiosRG(L2ParentElement parent, RichRecordTpl template) {
        super(parent, template);
    }

    @Override
    public String getLabel() {
        final L2ParentElement parent = getParent();
        // For the second child with id Y this yields "2. Y"; indexOf returns -1 if the record is
        // not among the children, giving "0. Y".
        return (parent.getChildren().indexOf(this) + 1) + ". " + getId();
    }
}
