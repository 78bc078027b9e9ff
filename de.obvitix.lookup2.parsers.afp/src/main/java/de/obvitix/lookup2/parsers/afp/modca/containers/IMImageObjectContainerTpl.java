/*
 * Defines the template for an IM image object container, which matches only when CheckSFIDMatch
 * finds the begin type id 0xD3A87B in its SFTypeIDTpl field. The container's length comes from
 * InnerLengthTpl, and it is drawn with the petrol bold decorator. Its children can be image-object
 * records, nested image cell containers, raster data, NOP, SFx and unknown-bytes records. Parsed
 * nodes are created as IMImageObjectContainer.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BIITpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EIITpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IMRasterDataTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IOCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class IMImageObjectContainerTpl extends RichContainerTpl implements TraversableForMetadata {

    /**
     * Shared instance, created during class initialization, so its check and decorator are set
     * before any use.
     */
    public static final IMImageObjectContainerTpl INSTANCE = new IMImageObjectContainerTpl();

    public IMImageObjectContainerTpl() {
        super("IM Image Object", null, Icons.SF_GROUP.getImage(), InnerLengthTpl.INSTANCE);
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A87B))); //Begin IM Image Object
        setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    /**
     * Registers the nine child templates that may occur inside the container, with the
     * unknown-bytes record listed last. Unlike ImageObjectContainerTpl, this method assigns no
     * positionPattern.
     */
    public void constitute() {
        addElementTemplate(BIITpl.INSTANCE);
        addElementTemplate(IOCTpl.INSTANCE);
        addElementTemplate(IIDTpl.INSTANCE);
        addElementTemplate(IMImageCellContainerTpl.INSTANCE);
        addElementTemplate(IMRasterDataTpl.INSTANCE);
        addElementTemplate(NOPTpl.INSTANCE);
        addElementTemplate(EIITpl.INSTANCE);
        addElementTemplate(SFxTpl.INSTANCE);
        addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(final L2ParentElement parent) {
        // Binds the new node to this template, so it uses the check and children set up here.
        return new IMImageObjectContainer(parent, this);
    }
}
