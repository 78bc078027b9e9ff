/*
 * Hidden, untitled selection of fixed length LENGTH_4 that holds the container Data1070Tpl
 * followed by the record OffsetData1070Tpl. As with DataSel1021Tpl, no context variable is set
 * before reading.
 */
package de.obvitix.lookup2.parsers.afp.cmr.selections;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.containers.Data1070Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.OffsetData1070Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class DataSel1070Tpl extends RichSelectionTpl
{
    public static final DataSel1070Tpl INSTANCE = new DataSel1070Tpl();

    public DataSel1070Tpl()
    {
        super("DataSel1070", null, Icons.CMR_SDF.getImage(), (L2RichLengthTpl)FixedLengthTpl.LENGTH_4);

        // Not visible, so only its two children carry titles.
        setVisible(false);
    }

    public void constitute()
    {
        addElementTemplate(Data1070Tpl.INSTANCE);
        addElementTemplate(OffsetData1070Tpl.INSTANCE);
    }

    @Override
    public RichSelection instantiate(L2ParentElement parent)
    {
        // A plain RichSelection, since no beforeRead step is needed here.
        return new RichSelection(parent, this);
    }
}
