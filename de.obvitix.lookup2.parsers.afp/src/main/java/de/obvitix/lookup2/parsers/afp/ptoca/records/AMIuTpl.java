/*
 * Defines the unchained Absolute Move Inline template, matched when the CS type field equals 198.
 * Its records are built as AMI instances with a lazily added type field and a DSPLCMNT field.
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

public class AMIuTpl extends RichRecordTpl implements IUnchainedCS {

    public static final AMIuTpl INSTANCE = new AMIuTpl();
    
    public AMIuTpl() {
        super("AMI", "Absolute Move Inline (unchained)", Icons.PTOCA_SDF.getImage() , CSLengthTpl.LENGTH);
        // The chained AMIcTpl checks 199 instead; both templates produce the same AMI record
        // class.
        addCheck(new CheckFieldMatch(1 , CSTypeTpl.INSTANCE , ValueFactory.createValue(Integer.valueOf(198))));
    }

    /**
     * Registers the type field ahead of the displacement that AMI uses for its label.
     */
    public void constitute() {
        addLazyElementTemplate(CSTypeTpl.INSTANCE);
        addElementTemplate(DSPLCMNTTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parentElement) {
        return new AMI(parentElement, this);
    }
}
