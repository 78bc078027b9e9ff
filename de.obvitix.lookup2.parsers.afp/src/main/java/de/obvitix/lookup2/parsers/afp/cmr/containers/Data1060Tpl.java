/*
 * Template for the value block of CMR tag 1060, shown in italics with the screen-data container
 * icon. Its length and its check both read parser variables, so the tag must have set them before
 * this block is parsed. constitute attaches the record template that fills the block, and
 * instantiate builds a DataContainer for each occurrence.
 */
package de.obvitix.lookup2.parsers.afp.cmr.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.records.Data1060RGTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Value block of tag 1060 (Location of Current Pixel). Its length is taken from the variable
 * CMRTag1060DataLength, set while parsing the tag.
 */
public class Data1060Tpl extends RichContainerTpl {

    /**
     * Shared template instance, built when the class loads and referenced wherever tag 1060
     * expects its value block.
     */
    public static final Data1060Tpl INSTANCE = new Data1060Tpl();

    /**
     * The label "<1060>" and the description are what this block shows in the tree.
     */
    public Data1060Tpl() {
        super("<1060>", "Location of Current Pixel", Icons.CMR_SDF_CONTAINER.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag1060DataLength")));
        // Compares the variable CMRTagDataLengthIsLowerThan5Bytes with Boolean TRUE. The other tag
        // value blocks check the same variable, so it must describe the tag currently being
        // parsed.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("CMRTagDataLengthIsLowerThan5Bytes"), ValueFactory.createValue(Boolean.TRUE)));
        setDecorator(ItalicDecorator.INSTANCE);
    }

    /**
     * The record template is added here rather than in the constructor, so the container has no
     * child templates until constitute is called.
     */
    public void constitute() {
        addElementTemplate(Data1060RGTpl.INSTANCE);
    }

    /**
     * Each parsed occurrence becomes a DataContainer bound to its parent element and to this
     * template.
     */
    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        return new DataContainer(parent, this);
    }

}
