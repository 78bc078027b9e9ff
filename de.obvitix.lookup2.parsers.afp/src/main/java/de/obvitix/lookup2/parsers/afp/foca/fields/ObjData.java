/*
 * RichField subclass that ObjDataTpl creates, so the raw font data prints as a fixed placeholder.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

public class ObjData extends RichField {

    public ObjData(L2ParentElement parent, RichFieldTpl template) {
        super(parent, template);
    }

    @Override
    public String printValue() {
        // Always returns this constant, whatever bytes the field holds.
        return "{Font Object}";
    }

}
