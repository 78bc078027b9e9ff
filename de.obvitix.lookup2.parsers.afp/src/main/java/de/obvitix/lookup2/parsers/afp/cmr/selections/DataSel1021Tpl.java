/*
 * Hidden, untitled selection of fixed length LENGTH_4 that groups the container template
 * Data1021Tpl with the record template OffsetData1021Tpl. Unlike DataSel0004Tpl it adds no
 * beforeRead step and sets no context variable.
 */
package de.obvitix.lookup2.parsers.afp.cmr.selections;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.containers.Data1021Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.OffsetData1021Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class DataSel1021Tpl extends RichSelectionTpl
{
    public static final DataSel1021Tpl INSTANCE = new DataSel1021Tpl();

    public DataSel1021Tpl()
    {
        super("DataSel1021", null, Icons.CMR_SDF.getImage(), (L2RichLengthTpl)FixedLengthTpl.LENGTH_4);

        // Not visible, so only its two children carry titles.
        setVisible(false);
    }

    public void constitute()
    {
        addElementTemplate(Data1021Tpl.INSTANCE);
        addElementTemplate(OffsetData1021Tpl.INSTANCE);
    }

    @Override
    public RichSelection instantiate(L2ParentElement parent)
    {
        // A plain RichSelection with the default label and no extra hook.
        return new RichSelection(parent, this);
    }
}
