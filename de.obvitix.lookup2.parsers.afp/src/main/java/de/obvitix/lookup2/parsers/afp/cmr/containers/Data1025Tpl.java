/*
 * Template for the tag 1025 data area, titled Array Height Elements: its length is taken from the
 * variable CMRTag1025DataLength, its single child template is Data1025RGTpl, and instances are
 * italic DataContainer objects.
 */
package de.obvitix.lookup2.parsers.afp.cmr.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.records.Data1025RGTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Data1025Tpl extends RichContainerTpl {

    public static final Data1025Tpl INSTANCE = new Data1025Tpl();

    public Data1025Tpl() {
        super("<1025>", "Array Height Elements", Icons.CMR_SDF_CONTAINER.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag1025DataLength")));
        // Checks the shared variable CMRTagDataLengthIsLowerThan5Bytes against the Boolean value
        // TRUE; only the length variable above is specific to tag 1025.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("CMRTagDataLengthIsLowerThan5Bytes"), ValueFactory.createValue(Boolean.TRUE)));
        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute() {
        addElementTemplate(Data1025RGTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        // Produces a DataContainer rather than a plain RichContainer, as the other DataNNNN
        // templates do.
        return new DataContainer(parent, this);
    }

}
