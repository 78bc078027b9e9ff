/*
 * Defines the chained Absolute Move Inline template, matched when the CS type field equals 199.
 * Its records are built as AMI instances holding a lazily added type field and a DSPLCMNT field.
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

public class AMIcTpl extends RichRecordTpl implements IChainedCS {

    public static final AMIcTpl INSTANCE = new AMIcTpl();
    
    public AMIcTpl() {
        super("AMI", "Absolute Move Inline (chained)", Icons.PTOCA_SDF.getImage() , CSLengthTpl.LENGTH);
        // The unchained AMIuTpl checks 198; otherwise the two templates differ only in description
        // and marker interface.
        addCheck(new CheckFieldMatch(1 , CSTypeTpl.INSTANCE , ValueFactory.createValue(Integer.valueOf(199))));
    }

    /**
     * The displacement field added after the type field is what AMI.getLabel shows after X=.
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
