/*
 * Defines the chained Begin Line template, matched when the CS type field equals 217. constitute
 * adds no element templates, so the record carries only what the inherited template sets up.
 * instantiate uses a plain CSRecord with its default label.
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

public class BLNcTpl extends RichRecordTpl implements IChainedCS {

    public static final BLNcTpl INSTANCE = new BLNcTpl();
    
    public BLNcTpl() {
        super("BLN", "Begin Line (chained)", Icons.PTOCA_SDF.getImage() , CSLengthTpl.LENGTH);
        // The unchained BLNuTpl uses 216 here and is otherwise the same apart from description and
        // marker interface.
        addCheck(new CheckFieldMatch(1 , CSTypeTpl.INSTANCE , ValueFactory.createValue(Integer.valueOf(217))));
    }

    public void constitute() {
        // no elements needed at this time 
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement) {
        return new CSRecord(parentElement , this);
    }
}
