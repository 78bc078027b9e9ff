/*
 * Declares a PageNum field, read with FixedLengthTpl.LENGTH_2 as BinaryInteger.UBIN. It differs
 * from PageNum4Tpl only in that length constant, and both use the name PageNum. instantiate
 * creates a RichField per parent element.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class PageNum2Tpl extends RichFieldTpl {
    
    public static final PageNum2Tpl INSTANCE = new PageNum2Tpl(); 

    public PageNum2Tpl() {
        super(
                "PageNum",
                "Page number",
                FixedLengthTpl.LENGTH_2,
                BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
