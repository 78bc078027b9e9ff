/*
 * Template for the LangCode field: fixed-length text of length LENGTH_8 decoded with
 * StringText.UTF_16BE, exposed under the name 'LangCode'; instantiate binds a new RichField to the
 * parent element and to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class LangCodeTpl extends RichFieldTpl {

    public final static LangCodeTpl INSTANCE = new LangCodeTpl();

    public LangCodeTpl() {
        super("LangCode", "Language code", FixedLengthTpl.LENGTH_8, StringText.UTF_16BE);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
