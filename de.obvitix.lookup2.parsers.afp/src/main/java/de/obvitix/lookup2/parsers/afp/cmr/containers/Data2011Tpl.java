/*
 * Parses the tag 2011 value block from the length held in CMRTag2011DataLength. The italic
 * template is gated by a TRUE length flag and gets its one child record template in constitute.
 * Each occurrence becomes a separate DataContainer under its parent.
 */
package de.obvitix.lookup2.parsers.afp.cmr.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.records.Data2011RGTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Value block of tag 2011 (Tone Transfer Curve Length). Its length is taken from the variable
 * CMRTag2011DataLength, set while parsing the tag.
 */
public class Data2011Tpl extends RichContainerTpl {

    public static final Data2011Tpl INSTANCE = new Data2011Tpl();

    public Data2011Tpl() {
        super("<2011>", "Tone Transfer Curve Length", Icons.CMR_SDF_CONTAINER.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag2011DataLength")));
        // Compares CMRTagDataLengthIsLowerThan5Bytes with Boolean TRUE; any other value fails the
        // check.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("CMRTagDataLengthIsLowerThan5Bytes"), ValueFactory.createValue(Boolean.TRUE)));
        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute() {
        // The single child, added outside the constructor, so creating INSTANCE does not depend on
        // Data2011RGTpl being built.
        addElementTemplate(Data2011RGTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        // Returns a fresh DataContainer per call; the template is shared by all of them.
        return new DataContainer(parent, this);
    }

}
