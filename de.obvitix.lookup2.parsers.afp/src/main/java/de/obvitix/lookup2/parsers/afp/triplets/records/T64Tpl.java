/*
 * Defines the parsing template for the [64] triplet. The constructor checks that field 1 equals
 * 100. constitute then lays out four fields after the identifier, in the order system, system
 * identifier, medium identifier and dataset identifier. instantiate returns a Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.DSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.MedIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.SysIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.SystemTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T64Tpl extends RichRecordTpl {
    /**
     * Shared instance, created when the class loads.
     */
    public static final T64Tpl INSTANCE = new T64Tpl();

    public T64Tpl() {
        // The check expects 100, which is hex 64 (6*16+4), the number in the label.
        super("[64]", "Object Origin Identifier Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        /*
         * TID=100
         */
        addCheck(new CheckFieldMatch(
                1, TIDTpl.INSTANCE, ValueFactory.createValue(100)
        ));
    }

    public void constitute() {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        // The four identifier fields are read in the order they are added here, so reordering them
        // would change which bytes each one reads.
        addElementTemplate(SystemTpl.INSTANCE);
        addElementTemplate(SysIDTpl.INSTANCE);
        addElementTemplate(MedIDTpl.INSTANCE);
        addElementTemplate(DSIDTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
