/*
 * Template for the image points record. Its length is whatever remains, and its one field is
 * IMData. It creates IMImagePoints instances, whose read takes the bytes from the joined IRD data.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.IMDataTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class IMImagePointsTpl extends RichRecordTpl
{

    public static final IMImagePointsTpl INSTANCE = new IMImagePointsTpl();

    public IMImagePointsTpl()
    {
        super("Image Points", null, Icons.OBJECT_CONTAINER.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
    }

    public void constitute()
    {
        addElementTemplate(IMDataTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent)
    {
        return new IMImagePoints(parent, this);
    }
}
