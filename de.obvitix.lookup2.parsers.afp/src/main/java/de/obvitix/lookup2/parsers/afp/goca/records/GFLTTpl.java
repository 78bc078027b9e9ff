package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * A path fillet is a shape with two line segments attached by an arc of a circle, or in general an ellipse. In IBM PM and other systems, fillets are usually used to
 * round off line segments in geometric figures and lines on graphs.
 */
public class GFLTTpl extends RichRecordTpl {
    
    public static final GFLTTpl INSTANCE = new GFLTTpl();

    public GFLTTpl() {
        super("GFLT", "Fillet at Given Position", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
        // Order code 197 identifies this record; data with any other code is not parsed as a
        // fillet.
        addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(197)));
    }

    public void constitute() {
        // The order code is read first so that the check in the constructor can see it.
        addElementTemplate(OrderCodeTpl.INSTANCE);
        addElementTemplate(GFLTFieldsTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }
}
