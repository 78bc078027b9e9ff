/*
 * Defines the template for the IRD "Content" node. It has no length field, accepts only
 * IMImagePoints children and creates IRDContent nodes, which write those points back into the
 * raster structured fields.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.records.IMImagePointsTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLengthTpl;

public class IRDContentTpl extends RichContainerTpl {
    public static final IRDContentTpl INSTANCE = new IRDContentTpl();

    public IRDContentTpl() {
        super("Content", null, Icons.SF_GROUP.getImage(), NoLengthTpl.INSTANCE);
        setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    public void constitute() {
        // The single child template matches the IMImagePoints class that IRDContent.update passes
        // to updateContainerSFs.
        addElementTemplate(IMImagePointsTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(final L2ParentElement parent) {
        // Returning IRDContent here is what attaches the write-back update to this node.
        return new IRDContent(parent, this);
    }
}
