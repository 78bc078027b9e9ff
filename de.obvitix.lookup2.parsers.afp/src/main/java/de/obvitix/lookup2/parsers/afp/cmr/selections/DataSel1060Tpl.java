/*
 * Hidden, untitled selection of fixed length LENGTH_4 that groups the container Data1060Tpl and
 * the record OffsetData1060Tpl. Unlike DataSel0004Tpl it adds no beforeRead step and no custom
 * label.
 */
package de.obvitix.lookup2.parsers.afp.cmr.selections;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.containers.Data1060Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.OffsetData1060Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class DataSel1060Tpl extends RichSelectionTpl
{
    public static final DataSel1060Tpl INSTANCE = new DataSel1060Tpl();

    public DataSel1060Tpl()
    {
        super("DataSel1060", null, Icons.CMR_SDF.getImage(), (L2RichLengthTpl)FixedLengthTpl.LENGTH_4);

        // Not visible, so only its two children carry titles.
        setVisible(false);
    }

    public void constitute()
    {
        // Children registered in this order: container first, then offset record.
        addElementTemplate(Data1060Tpl.INSTANCE);
        addElementTemplate(OffsetData1060Tpl.INSTANCE);
    }

    @Override
    public RichSelection instantiate(L2ParentElement parent)
    {
        return new RichSelection(parent, this);
    }
}
