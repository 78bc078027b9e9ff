/*
 * Defines a fixed-size data record made of one element value and optional trailing padding, with
 * its total length set from both sizes at construction.
 */
package de.obvitix.lookup2.parsers.icc.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.icc.PlaceholderTpl;
import de.obvitix.lookup2.parsers.icc.selections.ElementValueTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class DataTpl extends RichRecordTpl {

    private final int elementLength;
    private final int paddingBytes;

    public DataTpl(String name, int elementLength, int paddingBytes) {
        // The record length is elementLength plus paddingBytes, so 3 and 1 give a 4-byte record
        // that the children added in constitute cover.
        super(name, null, null, (L2RichLengthTpl) new FixedLengthTpl(elementLength + paddingBytes));

        this.elementLength = elementLength;
        this.paddingBytes = paddingBytes;
    }

    public void constitute() {
        addLazyElementTemplate(new ElementValueTpl(this.elementLength));

        // With zero padding, no placeholder is added, so the element value is the only child and
        // the length equals elementLength.
        if (this.paddingBytes > 0) {
            addLazyElementTemplate(new PlaceholderTpl(this.paddingBytes));
        }
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        // Each call returns a new RichRecord bound to the parent and to this shared template.
        return new RichRecord(parent, this);
    }
}
