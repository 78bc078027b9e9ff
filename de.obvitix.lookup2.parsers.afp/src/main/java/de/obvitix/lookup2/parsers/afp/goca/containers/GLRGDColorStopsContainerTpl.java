/*
 * Hidden template, shared as INSTANCE, for a container of GLRGD colour stop records. constitute
 * registers the colour stop record as the only child template, and instantiate returns a plain
 * RichContainer. Unlike the end point and marker containers, it uses InnerLengthTpl rather than
 * RemainingLengthTpl as its length template.
 */
package de.obvitix.lookup2.parsers.afp.goca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.records.GLRGDColorStopTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class GLRGDColorStopsContainerTpl extends RichContainerTpl {
    public static final GLRGDColorStopsContainerTpl INSTANCE = new GLRGDColorStopsContainerTpl();

    public GLRGDColorStopsContainerTpl() {
        super("GLGD Color Stops", null, Icons.GOCA_SDF_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);

        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(GLRGDColorStopTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        return new RichContainer(parent, this);
    }
}
