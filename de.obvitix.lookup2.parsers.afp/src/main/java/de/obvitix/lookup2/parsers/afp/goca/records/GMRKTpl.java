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
 * Template for a GMRK order whose length comes from InnerLengthTpl. It is selected when its order
 * code field equals 194.
 */
public class GMRKTpl extends RichRecordTpl {

    public static final GMRKTpl INSTANCE = new GMRKTpl();

    public GMRKTpl() {
        super("GMRK", "Marker at Given Position", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);

        // order code of the GMRK order
        addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(194))));
    }

    public void constitute() {
        // The order code comes first because the constructor's check matches against this field.
        addElementTemplate(OrderCodeTpl.INSTANCE);

        /*
         * In the tree view we want to have the fields shown directly underneath
         * (at same outline level) the GMRK tag. The intermediate GMRKFieldsTpl
         * record holds the start position and marker fields; it is hidden in
         * the tree views.
         */
        addElementTemplate(GMRKFieldsTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
