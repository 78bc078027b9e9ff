/*
 * Defines a hidden container of fixed length 46 whose possible children are six named property
 * record templates followed by UnknownPropertiesTpl; instantiate wraps it in a plain RichContainer
 * for each parent.
 */
package de.obvitix.lookup2.parsers.afp.cmr.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.records.CCPropertiesTpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.DLPropertiesTpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.HTPropertiesTpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.IXPropertiesTpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.LKPropertiesTpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.TCPropertiesTpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.UnknownPropertiesTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class CMRPropertiesContainerTpl extends RichContainerTpl {
    /**
     * Must stay above INSTANCE: static fields initialise in textual order, so with these two lines
     * swapped the constructor run by INSTANCE would receive a null length.
     */
    public static final FixedLengthTpl LENGTH_46 = new FixedLengthTpl(46);
    public static final CMRPropertiesContainerTpl INSTANCE = new CMRPropertiesContainerTpl();

    public CMRPropertiesContainerTpl() {
        super("Properties", null, Icons.CMR_SDF_CONTAINER.getImage(), LENGTH_46);
        // Hidden, unlike the Tags and DataNNNN containers in this package, which set a decorator
        // instead.
        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(CCPropertiesTpl.INSTANCE);
        addElementTemplate(DLPropertiesTpl.INSTANCE);
        addElementTemplate(HTPropertiesTpl.INSTANCE);
        addElementTemplate(IXPropertiesTpl.INSTANCE);
        addElementTemplate(LKPropertiesTpl.INSTANCE);
        addElementTemplate(TCPropertiesTpl.INSTANCE);
        addElementTemplate(UnknownPropertiesTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        // Creates a new RichContainer on each call; every such container shares this one template
        // instance.
        return new RichContainer(parent, this);
    }

}
