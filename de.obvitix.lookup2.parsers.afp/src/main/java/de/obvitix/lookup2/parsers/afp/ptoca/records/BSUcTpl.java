/*
 * Defines the chained Begin Suppression template, matched when the CS type field equals 243. Its
 * records are BSU instances holding a lazily added type field and an LID field.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.LIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BSUcTpl extends RichRecordTpl implements IChainedCS {

    public static final BSUcTpl INSTANCE = new BSUcTpl();
    
    public BSUcTpl() {
        super("BSU", "Begin Suppression (chained)", Icons.PTOCA_SDF.getImage() , CSLengthTpl.LENGTH);
        // The unchained BSUuTpl checks 242 instead; both produce BSU records.
        addCheck(new CheckFieldMatch(1 , CSTypeTpl.INSTANCE , ValueFactory.createValue(Integer.valueOf(243))));
    }

    /**
     * The LID field added here is what BSU.afterRead looks for before storing the record in the
     * context.
     */
    public void constitute() {
        addLazyElementTemplate(CSTypeTpl.INSTANCE);
        addElementTemplate(LIDTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement) {
        return new BSU(parentElement , this);
    }
}
