/*
 * Template for the data map transmission subcase container, which DataMapContainerTpl lists among
 * its children. The constructor sets the display name, icon, inner length, a type ID check and the
 * decorator. constitute declares the records that may occur inside a subcase. instantiate creates
 * a DataMapTransmissionSubcaseContainer, whose label is built from the BDX long name.
 */
package de.obvitix.lookup2.parsers.afp.line.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.line.records.BDXTpl;
import de.obvitix.lookup2.parsers.afp.line.records.DXDTpl;
import de.obvitix.lookup2.parsers.afp.line.records.EDXTpl;
import de.obvitix.lookup2.parsers.afp.line.records.FDSTpl;
import de.obvitix.lookup2.parsers.afp.line.records.FDXTpl;
import de.obvitix.lookup2.parsers.afp.line.records.LNCTpl;
import de.obvitix.lookup2.parsers.afp.line.records.LNDTpl;
import de.obvitix.lookup2.parsers.afp.line.records.RCDTpl;
import de.obvitix.lookup2.parsers.afp.line.records.XMDTpl;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class DataMapTransmissionSubcaseContainerTpl extends RichContainerTpl implements TraversableForMetadata {

    public static final DataMapTransmissionSubcaseContainerTpl INSTANCE = new DataMapTransmissionSubcaseContainerTpl();

    public DataMapTransmissionSubcaseContainerTpl() {
        super("Data Map Transmission Subcase", null, Icons.OBJECT_CONTAINER.getImage(),
                (L2RichLengthTpl) InnerLengthTpl.INSTANCE);

        // Type ID 0xD3A8E3 separates this template from the data map (0xD3A8CA) and page map
        // (0xD3A8CB) templates, which use the same check form at position 2 with SFTypeIDTpl.
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xD3A8E3))));
        setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    /**
     * Child templates are grouped: BDX first, then DXD, LNC, LND, RCD and XMD, then FDS and FDX,
     * then NOP and EDX. The generic SFxTpl and UnknownBytesRecordTpl are listed last.
     */
    public void constitute() {
        addElementTemplate(BDXTpl.INSTANCE);

        addElementTemplate(DXDTpl.INSTANCE);
        addElementTemplate(LNCTpl.INSTANCE);
        addElementTemplate(LNDTpl.INSTANCE);
        addElementTemplate(RCDTpl.INSTANCE);
        addElementTemplate(XMDTpl.INSTANCE);

        addElementTemplate(FDSTpl.INSTANCE);
        addElementTemplate(FDXTpl.INSTANCE);

        addElementTemplate(NOPTpl.INSTANCE);
        addElementTemplate(EDXTpl.INSTANCE);

        // The data map and page map templates also end their child lists with these two generic
        // templates, after all of their specific records and containers.
        addElementTemplate(SFxTpl.INSTANCE);
        addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        return new DataMapTransmissionSubcaseContainer(parent, this);
    }
}
