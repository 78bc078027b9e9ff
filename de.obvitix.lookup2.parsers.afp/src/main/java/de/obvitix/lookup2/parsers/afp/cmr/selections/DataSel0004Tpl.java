/*
 * Hidden, untitled selection of fixed length LENGTH_4 that groups Data0004Tpl and
 * OffsetData0004Tpl. It is instantiated as DataSel0004, whose beforeRead sets the field-type
 * variable that Data0004Tpl's fields read.
 */
package de.obvitix.lookup2.parsers.afp.cmr.selections;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.records.OffsetData0004Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class DataSel0004Tpl extends RichSelectionTpl
{
    public static final DataSel0004Tpl INSTANCE = new DataSel0004Tpl();

    public DataSel0004Tpl()
    {
        super("DataSel0004", null, Icons.CMR_SDF.getImage(), (L2RichLengthTpl)FixedLengthTpl.LENGTH_4);

        // Not visible, so only its children carry titles.
        setVisible(false);
    }

    public void constitute()
    {
        // Children registered in this order: Data0004Tpl first, then OffsetData0004Tpl.
        addElementTemplate(Data0004Tpl.INSTANCE);
        addElementTemplate(OffsetData0004Tpl.INSTANCE);
    }

    @Override
    public RichSelection instantiate(L2ParentElement parent)
    {
        // DataSel0004 rather than plain RichSelection, so the variable is published.
        return new DataSel0004(parent, this);
    }
}
