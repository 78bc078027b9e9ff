/*
 * Hidden, untitled selection of fixed length LENGTH_4 that groups the container template
 * Data1025Tpl and the record template OffsetData1025Tpl. It follows the DataSel1021Tpl pattern and
 * sets no context variable before reading.
 */
package de.obvitix.lookup2.parsers.afp.cmr.selections;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.containers.Data1025Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.OffsetData1025Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class DataSel1025Tpl extends RichSelectionTpl
{
    public static final DataSel1025Tpl INSTANCE = new DataSel1025Tpl();

    public DataSel1025Tpl()
    {
        super("DataSel1025", null, Icons.CMR_SDF.getImage(), (L2RichLengthTpl)FixedLengthTpl.LENGTH_4);

        // Marked not visible; only the grouped children are meant to carry titles.
        setVisible(false);
    }

    public void constitute()
    {
        addElementTemplate(Data1025Tpl.INSTANCE);
        addElementTemplate(OffsetData1025Tpl.INSTANCE);
    }

    @Override
    public RichSelection instantiate(L2ParentElement parent)
    {
        // A plain RichSelection, so the default label applies.
        return new RichSelection(parent, this);
    }
}
