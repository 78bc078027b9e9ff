package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

/**
 * Type field.
 */
public class CMRType extends RichField {
    /**
     * Constructs a new field and associates it
     * with the specified parent element as well
     * as the given template.
     *
     * @param parent   Owning parent element.
     * @param template Field template.
     */
    public CMRType(L2ParentElement parent, RichFieldTpl template) {
        super(parent, template);
    }

    /**
     * Publishes the matched type code as the context variable CMRType so that later fields can use
     * it.
     */
    @Override
    public boolean afterRead() {
        boolean proceed = super.afterRead();

        // When the base read does not go on, no context variable is set.
        if (!proceed) {
            return proceed;
        }

        L2RichValueEntity entity = matchingEntity();
        // An unmatched code leaves CMRType unset, and the read still goes on.
        if (entity != null) {
            setContextVariable("CMRType", entity.getValue().asString());
        }

        return proceed;
    }
}
