/*
 * Defines the template for the "Structured Fields" group whose type id must be 0xD3EEFB. The
 * group's length comes from InnerLengthTpl, and each child is parsed with IPDTpl. Nodes are plain
 * RichContainer instances. IPDContent.update finds this container by its template class and passes
 * it to updateContainerSFs as the target.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.YellowItalicDecorator;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IPDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class IPDRecordsContainerTpl extends RichContainerTpl {
    public static final IPDRecordsContainerTpl INSTANCE = new IPDRecordsContainerTpl();

    public IPDRecordsContainerTpl() {
        super("Structured Fields", null, Icons.SF_GROUP.getImage(), InnerLengthTpl.INSTANCE);
        // The checked value equals the bytes D3 EE FB that IPDContent writes as the type id.
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3EEFB)));
        setDecorator(YellowItalicDecorator.INSTANCE);
    }

    public void constitute() {
        addElementTemplate(IPDTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(final L2ParentElement parent) {
        return new RichContainer(parent, this);
    }

    /**
     * Reports the group as not editable, so changes go through the IPDContent node rather than
     * through these records.
     */
    public boolean isEditable() {
        return false;
    }
}
