/*
 * Sets up a repeated data group labelled "Dat1055RG" with the fixed length LENGTH_1, holding one
 * error diffusion weight. constitute registers that child, and instantiate creates a DataRG node.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.ErrorDiffusionWeightTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class Data1055RGTpl extends RichRecordTpl
{
    public static final Data1055RGTpl INSTANCE = new Data1055RGTpl();

    public Data1055RGTpl()
    {
        // Shares its child template and LENGTH_1 with Data2011RGTpl; the label passed here is what
        // tells the two apart.
        super("Dat1055RG", null, Icons.REPETITION.getImage(), FixedLengthTpl.LENGTH_1);

        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute()
    {
        addElementTemplate(ErrorDiffusionWeightTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parent)
    {
        return new DataRG(parent, this);
    }
}
