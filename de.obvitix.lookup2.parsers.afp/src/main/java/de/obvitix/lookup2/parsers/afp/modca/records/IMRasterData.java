/*
 * Raster data record whose afterRead reports false unless its direct parent is an
 * IMImageObjectContainer, even when the base step succeeded.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.containers.IMImageObjectContainer;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContextNoHex;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class IMRasterData extends RichRecordContextNoHex
{
    public IMRasterData(L2ParentElement parent, RichRecordTpl template)
    {
        super(parent, template);
    }

    @Override
    public boolean afterRead()
    {
        boolean proceed = super.afterRead();

        if (!proceed)
            return proceed;

        // A record found under any other parent yields false here.
        return getParent() instanceof IMImageObjectContainer ? proceed : false;
    }
}
