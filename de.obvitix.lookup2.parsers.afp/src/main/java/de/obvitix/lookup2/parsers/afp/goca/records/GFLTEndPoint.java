/*
 * Defines the end-point record for the given-position fillet; its label puts the record's
 * one-based position among its siblings before its title.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GFLTEndPoint extends RichRecord {
    public GFLTEndPoint(L2ParentElement parent, RichRecordTpl template) {
        super(parent, template);
    }

    @Override
    public String getLabel() {
        // Adds one to the sibling index, so the first end point is labelled "1. " plus its title
        // and the third is labelled "3. " plus its title.
        return (getParent().getChildren().indexOf(this) + 1) + ". " + getTitle();
    }
}
