/*
 * Declares a PageNum field, read with FixedLengthTpl.LENGTH_4 as BinaryInteger.UBIN. It shares its
 * name and description with PageNum2Tpl and differs only in length. instantiate gives each parent
 * element a RichField bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class PageNum4Tpl extends RichFieldTpl {
    
    public static final PageNum4Tpl INSTANCE = new PageNum4Tpl(); 

    public PageNum4Tpl() {
        super(
                "PageNum",
                "Page number",
                FixedLengthTpl.LENGTH_4,
                BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
