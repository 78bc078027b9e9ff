/*
 * Record class that each bar code special-functions template below creates in instantiate. The
 * template passes itself in, and the class adds only afterRead.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BCSpecialFunctions extends RichRecord
{
    public BCSpecialFunctions(L2ParentElement parentElement, RichRecordTpl template)
    {
        super(parentElement, template);
    }
    
    /**
     * Returns false on every call and does no extra work once the record has been read.
     */
    public boolean afterRead()
    {
        return false;
    }
}
