/*
 * Container template for GLRGD colour values that, unlike the other templates here, has no shared
 * INSTANCE and is built per id. The id given to the constructor is stored, and constitute passes
 * it to each of the four colour value record templates it creates (RGB, CMYK, highlight and
 * CIELAB). Each container template therefore gets its own set of child templates.
 */
package de.obvitix.lookup2.parsers.afp.goca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.records.GLRGD_COLVALUE_CIELABTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GLRGD_COLVALUE_CMYKTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GLRGD_COLVALUE_HLGHTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GLRGD_COLVALUE_RGBTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class GLRGDColorValueContainerTpl extends RichContainerTpl {
    /**
     * Held only so constitute can hand it to the child templates. It is final and set once in the
     * constructor.
     */
    private final String id;

    public GLRGDColorValueContainerTpl(String id) {
        super("Color Value Container", null, Icons.GOCA_SDF_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);

        setVisible(false);

        this.id = id;
    }

    public void constitute() {
        addElementTemplate(new GLRGD_COLVALUE_RGBTpl(id), false);
        addElementTemplate(new GLRGD_COLVALUE_CMYKTpl(id), false);
        addElementTemplate(new GLRGD_COLVALUE_HLGHTTpl(id), false);
        addElementTemplate(new GLRGD_COLVALUE_CIELABTpl(id), false);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        return new RichContainer(parent, this);
    }
}
