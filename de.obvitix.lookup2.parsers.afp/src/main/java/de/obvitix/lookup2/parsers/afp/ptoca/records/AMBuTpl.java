/*
 * Defines the unchained Absolute Move Baseline template: a record matches when its CS type field
 * equals 210. It is built as an AMB record with a type field followed by a DSPLCMNT field.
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

public class AMBuTpl extends RichRecordTpl implements IUnchainedCS {

    public static final AMBuTpl INSTANCE = new AMBuTpl();

    public AMBuTpl() {
        super("AMB", "Absolute Move Baseline (unchained)", Icons.PTOCA_SDF.getImage() , CSLengthTpl.LENGTH);
        // The chained AMBcTpl checks 211 instead; both templates produce the same AMB record
        // class.
        addCheck(new CheckFieldMatch(1 , CSTypeTpl.INSTANCE , ValueFactory.createValue(Integer.valueOf(210))));
    }

    /**
     * The displacement field registered here is the one AMB.getLabel shows after Y=.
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
