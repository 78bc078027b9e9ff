/*
 * Defines the unchained Begin Suppression template, matched when the CS type field equals 242. It
 * builds BSU records, and BSU.afterRead recognises this template through IUnchainedCS.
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

public class BSUuTpl extends RichRecordTpl implements IUnchainedCS {

    public static final BSUuTpl INSTANCE = new BSUuTpl();
    
    public BSUuTpl() {
        super("BSU", "Begin Suppression (unchained)", Icons.PTOCA_SDF.getImage() , CSLengthTpl.LENGTH);
        // The chained BSUcTpl checks 243 instead.
        addCheck(new CheckFieldMatch(1 , CSTypeTpl.INSTANCE , ValueFactory.createValue(Integer.valueOf(242))));
    }

    /**
     * Registers the type field ahead of the LID field that BSU uses for its label and its context
     * entry.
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
