/*
 * Template for the image raster data record. It uses the inner length rule, an identifier check
 * and a bold petrol decorator. It holds the IRD records container followed by lazily added IRD
 * content, and it builds IMRasterData records.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.containers.IRDContentTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.IRDRecordsContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class IMRasterDataTpl extends RichRecordTpl
{

    public static final IMRasterDataTpl INSTANCE = new IMRasterDataTpl();

    public IMRasterDataTpl()
    {
        super("Image Raster Data", null, Icons.OBJECT_CONTAINER.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
        
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(13889147)));
        setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    public void constitute()
    {
        // This is the container that IMImagePoints searches for to collect its IMData buffers.
        addElementTemplate(IRDRecordsContainerTpl.INSTANCE);
        addLazyElementTemplate(IRDContentTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent)
    {
        // IMRasterData only proceeds when its parent is an IMImageObjectContainer.
        return new IMRasterData(parent, this);
    }

}
