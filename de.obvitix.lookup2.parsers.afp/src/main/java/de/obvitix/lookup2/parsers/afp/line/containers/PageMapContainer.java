/*
 * Container node created by PageMapContainerTpl. It builds its label the same way as the data map
 * containers, but reads the long name from the BPM record that findDown locates.
 */
package de.obvitix.lookup2.parsers.afp.line.containers;

import de.obvitix.lookup2.parsers.afp.line.records.BPM;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class PageMapContainer extends RichContainerContext {

    public PageMapContainer(L2ParentElement parent, RichContainerTpl template) {
        super(parent, template);
    }

    @Override
    public String getLabel() {
        BPM bpm = findDown(BPM.class);
        // Without a BPM, or with a null or empty long name, the template label is returned
        // unchanged.
        if (bpm != null && bpm.getLongName() != null && !bpm.getLongName().isEmpty()) {
            return super.getLabel() + ": " + bpm.getLongName();
        } else {
            return super.getLabel();
        }
    }
}
