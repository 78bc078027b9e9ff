/*
 * Template for the tag 1021 data area, titled Array Width Elements: its length comes from the
 * variable CMRTag1021DataLength, Data1021RGTpl is its only child template, and each instance is a
 * DataContainer drawn in italics.
 */
package de.obvitix.lookup2.parsers.afp.cmr.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.records.Data1021RGTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Data1021Tpl extends RichContainerTpl {

    public static final Data1021Tpl INSTANCE = new Data1021Tpl();

    public Data1021Tpl() {
        super("<1021>", "Array Width Elements", Icons.CMR_SDF_CONTAINER.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag1021DataLength")));
        // Compares the variable CMRTagDataLengthIsLowerThan5Bytes with the Boolean value TRUE made
        // by ValueFactory; all five DataNNNN templates here use this same variable, while the
        // length variable differs per tag.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("CMRTagDataLengthIsLowerThan5Bytes"), ValueFactory.createValue(Boolean.TRUE)));
        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute() {
        addElementTemplate(Data1021RGTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        // Returns the DataContainer subclass while keeping the RichContainer return type of the
        // overridden method.
        return new DataContainer(parent, this);
    }

}
