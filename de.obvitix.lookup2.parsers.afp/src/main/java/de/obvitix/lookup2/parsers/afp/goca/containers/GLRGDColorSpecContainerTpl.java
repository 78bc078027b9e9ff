/*
 * Hidden selection template, shared as INSTANCE, offering four colour specification alternatives:
 * the RGB, CMYK, highlight and CIELAB record templates. Its length template is InnerLengthTpl.
 * Being a RichSelectionTpl rather than a container template, it instantiates a RichSelection over
 * these alternatives instead of a RichContainer.
 */
package de.obvitix.lookup2.parsers.afp.goca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.records.GLRGD_COLSPEC_CIELABTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GLRGD_COLSPEC_CMYKTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GLRGD_COLSPEC_HLGHTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GLRGD_COLSPEC_RGBTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class GLRGDColorSpecContainerTpl extends RichSelectionTpl {
    public static final GLRGDColorSpecContainerTpl INSTANCE = new GLRGDColorSpecContainerTpl();

    public GLRGDColorSpecContainerTpl() {
        super("Color Specification Container", null, Icons.GOCA_SDF_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);

        setVisible(false);
    }

    /**
     * Each alternative is registered with the flag false, the same setting the colour value
     * container uses. The GSPCOL selection registers its alternatives without this argument.
     */
    public void constitute() {
        addElementTemplate(GLRGD_COLSPEC_RGBTpl.INSTANCE, false);
        addElementTemplate(GLRGD_COLSPEC_CMYKTpl.INSTANCE, false);
        addElementTemplate(GLRGD_COLSPEC_HLGHTTpl.INSTANCE, false);
        addElementTemplate(GLRGD_COLSPEC_CIELABTpl.INSTANCE, false);
    }

    @Override
    public RichSelection instantiate(L2ParentElement parent) {
        return new RichSelection(parent, this);
    }
}
