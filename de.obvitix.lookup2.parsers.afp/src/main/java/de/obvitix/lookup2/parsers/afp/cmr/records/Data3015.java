/*
 * Record node whose label joins its id and its title with a single space.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class Data3015 extends RichRecordContext
{
    public Data3015(final L2ParentElement parent, final RichRecordTpl template)
    {
        super(parent, template);
    }

    @Override
    public String getLabel()
    {
        // With id "<3015>" and title "ICC Profile Data", this gives "<3015> ICC Profile Data".
        return getId() + " " + getTitle();
    }
}
