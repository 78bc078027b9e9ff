/*
 * Parses the tag 5020 value block, whose length comes from CMRTag5020DataLength. The shared italic
 * template passes only on a TRUE length flag, gains its single child record template in
 * constitute, and yields one DataContainer per occurrence.
 */
package de.obvitix.lookup2.parsers.afp.cmr.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.records.Data5020RGTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Value block of tag 5020 (Color Palette Gray). Its length is taken from the variable
 * CMRTag5020DataLength, set while parsing the tag.
 */
public class Data5020Tpl extends RichContainerTpl {

    public static final Data5020Tpl INSTANCE = new Data5020Tpl();

    public Data5020Tpl() {
        super("<5020>", "Color Palette Gray", Icons.CMR_SDF_CONTAINER.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag5020DataLength")));
        // Passes only when CMRTagDataLengthIsLowerThan5Bytes equals Boolean TRUE.
        addCheck(new CheckExpressionMatch(0, new VariableExTpl("CMRTagDataLengthIsLowerThan5Bytes"), ValueFactory.createValue(Boolean.TRUE)));
        setDecorator(ItalicDecorator.INSTANCE);
    }

    public void constitute() {
        // Deferred from the constructor, so building INSTANCE does not read
        // Data5020RGTpl.INSTANCE.
        addElementTemplate(Data5020RGTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        // Returns a new DataContainer for each parent, all sharing this template.
        return new DataContainer(parent, this);
    }

}
