/*
 * Defines the unchained Begin Line template, matched when the CS type field equals 216. constitute
 * adds no element templates, so the record holds only what the inherited template provides.
 * instantiate returns a plain CSRecord with the inherited label.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BLNuTpl extends RichRecordTpl implements IUnchainedCS {

    public static final BLNuTpl INSTANCE = new BLNuTpl();
    
    public BLNuTpl() {
        super("BLN", "Begin Line (unchained)", Icons.PTOCA_SDF.getImage() , CSLengthTpl.LENGTH);
        // The chained BLNcTpl uses 217 here and is otherwise the same apart from description and
        // marker interface.
        addCheck(new CheckFieldMatch(1 , CSTypeTpl.INSTANCE , ValueFactory.createValue(Integer.valueOf(216))));
    }

    public void constitute() {
        // no elements needed at this time 
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement) {
        return new CSRecord(parentElement , this);
    }
}
