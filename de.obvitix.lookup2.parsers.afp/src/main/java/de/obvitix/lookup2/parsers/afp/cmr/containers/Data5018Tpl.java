/*
 * Parses the tag 5018 value block, sized by the variable CMRTag5018DataLength. The shared italic
 * template is checked against a TRUE length flag and has one child record template, which is added
 * in constitute. A new DataContainer is built for every occurrence.
 */
package de.obvitix.lookup2.parsers.afp.cmr.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.records.Data5018RGTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Value block of tag 5018 (Override Substitution CMYK). Its length is taken from the variable
 * CMRTag5018DataLength, set while parsing the tag.
 */
public class Data5018Tpl extends RichContainerTpl {

    public static final Data5018Tpl INSTANCE = new Data5018Tpl();

    public Data5018Tpl() {
        super("<5018>", "Override Substitution CMYK", Icons.CMR_SDF_CONTAINER.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag5018DataLength")));
        // Compares CMRTagDataLengthIsLowerThan5Bytes with Boolean TRUE; the check passes only on
        // that value.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("CMRTagDataLengthIsLowerThan5Bytes"), ValueFactory.createValue(Boolean.TRUE)));
        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute() {
        // Registered outside the constructor, so creating INSTANCE does not depend on
        // Data5018RGTpl.INSTANCE existing yet.
        addElementTemplate(Data5018RGTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        // A fresh node per call, attached to the given parent, while the template stays shared.
        return new DataContainer(parent, this);
    }

}
