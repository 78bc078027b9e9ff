/*
 * Holds CCP repeating-group records in a container that is hidden from the tree. Its length comes
 * from RemainingLengthTpl instead of an inner length field. It has no SF ID check, no decorator
 * and no metadata marker, and CCPRGTpl is its only child template.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.line.records.CCPRGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class CCPRGContainerTpl extends RichContainerTpl {

    public static final CCPRGContainerTpl INSTANCE = new CCPRGContainerTpl();

    public CCPRGContainerTpl() {
        super("CCP Repeating Groups", null, Icons.SF_GROUP.getImage(), RemainingLengthTpl.INSTANCE);
        setVisible(false); //Nicht im Tree anzeigen
    }

    /**
     * CCPRGTpl is the only template that may occur inside this container.
     */
    public void constitute() {
        addElementTemplate(CCPRGTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parentElement) {
        // A plain RichContainer is created, because no label override exists for this group.
        return new RichContainer(parentElement, this);
    }
}
