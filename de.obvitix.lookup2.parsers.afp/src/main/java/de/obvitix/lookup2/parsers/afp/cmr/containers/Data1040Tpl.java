/*
 * Template for the tag 1040 data area, titled Offset Tiling Elements: the variable
 * CMRTag1040DataLength sets its length, Data1040RGTpl is its only child template, and every
 * instance is an italic DataContainer.
 */
package de.obvitix.lookup2.parsers.afp.cmr.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.records.Data1040RGTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Data1040Tpl extends RichContainerTpl {

    public static final Data1040Tpl INSTANCE = new Data1040Tpl();

    public Data1040Tpl() {
        super("<1040>", "Offset Tiling Elements", Icons.CMR_SDF_CONTAINER.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag1040DataLength")));
        // Tests the shared variable CMRTagDataLengthIsLowerThan5Bytes against Boolean TRUE; only
        // CMRTag1040DataLength above ties this template to tag 1040.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("CMRTagDataLengthIsLowerThan5Bytes"), ValueFactory.createValue(Boolean.TRUE)));
        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute() {
        addElementTemplate(Data1040RGTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        // Hands back a DataContainer under the RichContainer return type of the overridden method.
        return new DataContainer(parent, this);
    }

}
