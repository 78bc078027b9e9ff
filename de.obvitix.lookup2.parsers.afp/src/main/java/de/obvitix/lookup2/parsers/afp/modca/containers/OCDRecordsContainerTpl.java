/*
 * Template for the group that gathers an object container's OCD records under the label
 * "Structured Fields", tied by CheckSFIDMatch to the value 0xD3EE92. OCDContent finds this
 * container through findDownTpl and reads the data field of each of its children.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.YellowItalicDecorator;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.OCDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class OCDRecordsContainerTpl extends RichContainerTpl {

    public static final OCDRecordsContainerTpl INSTANCE = new OCDRecordsContainerTpl();

    public OCDRecordsContainerTpl() {

        super("Structured Fields", null, Icons.SF_GROUP.getImage(), InnerLengthTpl.INSTANCE);

        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3EE92)));

        setDecorator(YellowItalicDecorator.INSTANCE);
    }

    @Override
    public void constitute() {

        // OCDTpl is the only registered child template, and no positionPattern is set here.
        addElementTemplate(OCDTpl.INSTANCE);

    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        return new RichContainer(parent, this);
    }

    /**
     * Returns false for every instance, so this group of records is reported as not editable.
     */
    public boolean isEditable() {
        return false;
    }

}
