/*
 * Template for the page map container, the outermost of the three map containers here. Its
 * children include DataMapContainerTpl, which in turn lists
 * DataMapTransmissionSubcaseContainerTpl. The constructor sets the display name, icon, inner
 * length, type ID check and decorator. constitute registers the children, and instantiate returns
 * a PageMapContainer whose label uses the BPM long name.
 */
package de.obvitix.lookup2.parsers.afp.line.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.line.records.BPMTpl;
import de.obvitix.lookup2.parsers.afp.line.records.CCPTpl;
import de.obvitix.lookup2.parsers.afp.line.records.EPMTpl;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.containers.ResourceEnvironmentGroupContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IOBTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class PageMapContainerTpl extends RichContainerTpl implements TraversableForMetadata {

    public static final PageMapContainerTpl INSTANCE = new PageMapContainerTpl();

    public PageMapContainerTpl() {
        super("Page Map", null, Icons.OBJECT_CONTAINER.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);

        // Type ID 0xD3A8CB selects this template. The data map and subcase templates check
        // 0xD3A8CA and 0xD3A8E3 in the same way.
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xD3A8CB))));
        setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    /**
     * Besides the BPM, NOP and EPM records, the child list holds two further containers,
     * ResourceEnvironmentGroupContainerTpl and DataMapContainerTpl, next to the CCP and IOB
     * records. Parsing a page map can therefore descend into data maps and their subcases.
     */
    public void constitute() {
        addElementTemplate(BPMTpl.INSTANCE);

        addElementTemplate(ResourceEnvironmentGroupContainerTpl.INSTANCE);
        addElementTemplate(DataMapContainerTpl.INSTANCE);

        addElementTemplate(CCPTpl.INSTANCE);
        addElementTemplate(IOBTpl.INSTANCE);

        addElementTemplate(NOPTpl.INSTANCE);
        addElementTemplate(EPMTpl.INSTANCE);

        addElementTemplate(SFxTpl.INSTANCE);
        addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        return new PageMapContainer(parent, this);
    }
}
