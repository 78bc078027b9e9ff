/*
 * Defines the template for the "Structured Fields" group whose type id must be 0xD3EE7B. The
 * group's length comes from InnerLengthTpl, and every child is parsed with IRDTpl. Nodes are plain
 * RichContainer instances. IRDContent.update finds this container by template class and passes it
 * as the target of updateContainerSFs.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.YellowItalicDecorator;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IRDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class IRDRecordsContainerTpl extends RichContainerTpl {
    public static final IRDRecordsContainerTpl INSTANCE = new IRDRecordsContainerTpl();

    public IRDRecordsContainerTpl() {
        super("Structured Fields", null, Icons.SF_GROUP.getImage(), InnerLengthTpl.INSTANCE);
        // The checked value equals the bytes D3 EE 7B that IRDContent writes as the type id.
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3EE7B)));
        setDecorator(YellowItalicDecorator.INSTANCE);
    }

    public void constitute() {
        addElementTemplate(IRDTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(final L2ParentElement parent) {
        return new RichContainer(parent, this);
    }

    /**
     * Reports the group as not editable, so changes to raster points go through IRDContent
     * instead.
     */
    public boolean isEditable() {
        return false;
    }
}
