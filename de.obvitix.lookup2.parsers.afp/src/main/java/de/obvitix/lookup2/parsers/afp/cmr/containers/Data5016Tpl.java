/*
 * Parses the tag 5016 value block: the shared, italic template reads its length from
 * CMRTag5016DataLength and passes only on a TRUE length flag. constitute adds one child record
 * template, and each occurrence is built as a DataContainer.
 */
package de.obvitix.lookup2.parsers.afp.cmr.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.records.Data5016RGTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Value block of tag 5016 (Ignore Substitution). Its length is taken from the variable
 * CMRTag5016DataLength, set while parsing the tag.
 */
public class Data5016Tpl extends RichContainerTpl {

    public static final Data5016Tpl INSTANCE = new Data5016Tpl();

    public Data5016Tpl() {
        super("<5016>", "Ignore Substitution", Icons.CMR_SDF_CONTAINER.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag5016DataLength")));
        // Passes only when CMRTagDataLengthIsLowerThan5Bytes equals Boolean TRUE.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("CMRTagDataLengthIsLowerThan5Bytes"), ValueFactory.createValue(Boolean.TRUE)));
        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute() {
        // Kept out of the constructor, so building INSTANCE does not read Data5016RGTpl.INSTANCE;
        // no child is registered before this call.
        addElementTemplate(Data5016RGTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        // Each call yields a new DataContainer bound to the given parent.
        return new DataContainer(parent, this);
    }

}
