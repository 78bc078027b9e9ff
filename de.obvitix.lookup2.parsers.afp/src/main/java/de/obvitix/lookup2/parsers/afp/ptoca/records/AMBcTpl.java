/*
 * Defines the chained Absolute Move Baseline template, which accepts a record whose CS type field
 * matches 211. It builds an AMB record holding a type field and a DSPLCMNT field.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.DSPLCMNTTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class AMBcTpl extends RichRecordTpl implements IChainedCS {

    public static final AMBcTpl INSTANCE = new AMBcTpl();

    public AMBcTpl() {
        super("AMB", "Absolute Move Baseline (chained)", Icons.PTOCA_SDF.getImage(), CSLengthTpl.LENGTH);
        // The unchained AMBuTpl is the same apart from its description, its marker interface and
        // checking 210 here.
        addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(211))));
    }

    /**
     * Registers the type field through the lazy variant, ahead of the displacement field that
     * AMB.getLabel reads.
     */
    public void constitute() {
        addLazyElementTemplate(CSTypeTpl.INSTANCE);
        addElementTemplate(DSPLCMNTTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement) {
        return new AMB(parentElement, this);
    }
}
