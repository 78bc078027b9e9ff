/*
 * Describes one gradient color stop, whose length comes from InnerLengthTpl. It holds an offset
 * field followed by a color value container named COLVALUE, and it creates numbered GLRGDColorStop
 * records.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.containers.GLRGDColorValueContainerTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OFFSETTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class GLRGDColorStopTpl extends RichRecordTpl {
    
    public static final GLRGDColorStopTpl INSTANCE = new GLRGDColorStopTpl();

    public GLRGDColorStopTpl() {
        // Unlike the end points, each stop is sized by an inner length rather than a fixed one.
        super("CS", "Color Stop", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
    }

    public void constitute() {        
        addElementTemplate(OFFSETTpl.INSTANCE);
        // A new container instance is created so that it can carry the name COLVALUE, separate
        // from the start and end values in GLGDFieldsTpl.
        addElementTemplate(new GLRGDColorValueContainerTpl("COLVALUE"));
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new GLRGDColorStop(parent, this);
    }
    
    
}
