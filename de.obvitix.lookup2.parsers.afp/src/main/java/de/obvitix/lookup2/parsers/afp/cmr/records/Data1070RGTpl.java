/*
 * Declares a repeated data group labelled "Dat1070RG" with the fixed length LENGTH_1, holding one
 * boundary condition field. constitute registers that child, and instantiate creates a DataRG
 * node.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.BoundaryConditionTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class Data1070RGTpl extends RichRecordTpl
{
    public static final Data1070RGTpl INSTANCE = new Data1070RGTpl();

    public Data1070RGTpl()
    {
        // Passes fixed LENGTH_1, no title and the repetition icon, as the other fixed-length RG
        // templates do.
        super("Dat1070RG", null, Icons.REPETITION.getImage(), FixedLengthTpl.LENGTH_1);

        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute()
    {
        addElementTemplate(BoundaryConditionTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent)
    {
        return new DataRG(parent, this);
    }
}
