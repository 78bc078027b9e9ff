/*
 * Template whose fields are FQName84 instances, so the sibling FQN format 84 field decides their
 * data type and title.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;

public class FQName84Tpl extends FQNameTpl {
    
    public static final FQName84Tpl INSTANCE = new FQName84Tpl(); 

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        // Each call builds a new field tied to this template.
        return new FQName84(parentElement, this);
    }
}
