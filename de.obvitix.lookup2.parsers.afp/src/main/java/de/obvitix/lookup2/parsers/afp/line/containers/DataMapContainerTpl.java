/*
 * Template that recognises a data map container and declares which records and nested containers
 * may appear inside it. The constructor fixes the display name, icon and inner length, adds a
 * structured field type ID check and sets the decorator. constitute registers the child templates,
 * and instantiate builds the DataMapContainer node that the parser fills. PageMapContainerTpl
 * registers the shared INSTANCE as one of its own children, so data maps are parsed inside page
 * maps.
 */
package de.obvitix.lookup2.parsers.afp.line.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.line.records.BDMTpl;
import de.obvitix.lookup2.parsers.afp.line.records.EDMTpl;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.containers.ActiveEnvironmentGroupContainerTpl;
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

public class DataMapContainerTpl extends RichContainerTpl implements TraversableForMetadata {

    public static final DataMapContainerTpl INSTANCE = new DataMapContainerTpl();

    public DataMapContainerTpl() {
        super("Data Map", null, Icons.OBJECT_CONTAINER.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);

        // Type ID 0xD3A8CA ties this template to its container. The subcase and page map templates
        // build the same kind of check with 0xD3A8E3 and 0xD3A8CB, so these IDs keep the three
        // containers apart.
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xD3A8CA))));
        setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    /**
     * Child templates: BDM first, then the nested environment group and subcase containers, then
     * the NOP and EDM records. The generic SFxTpl and UnknownBytesRecordTpl come after the
     * specific ones.
     */
    public void constitute() {
        addElementTemplate(BDMTpl.INSTANCE);

        addElementTemplate(ActiveEnvironmentGroupContainerTpl.INSTANCE);
        addElementTemplate(DataMapTransmissionSubcaseContainerTpl.INSTANCE);

        addElementTemplate(NOPTpl.INSTANCE);
        addElementTemplate(EDMTpl.INSTANCE);

        addElementTemplate(SFxTpl.INSTANCE);
        addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        return new DataMapContainer(parent, this);
    }
}
