/*
 * Template for the Invoke Medium Map structured field. It applies the structured-field length
 * rule, registers an identifier check and lists the introducer, the medium map name, a triplet
 * container and padding. It builds IMM records, which resolve the named medium map after reading.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMPNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.IMMTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Invoke Medium Map
 */
public class IMMTpl extends RichRecordTpl
{
    public static final IMMTpl INSTANCE = new IMMTpl();
    
    public IMMTpl()
    {
        super("IMM", "Invoke Medium Map", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
        // Follows the same check pattern as IIDTpl, with this record's own value.
        addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(13872076)));
    }
    
    
    public void constitute()
    {
        addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        addElementTemplate(MMPNameTpl.INSTANCE);
        // MMPNameTpl is the field that IMM searches for in afterRead and update. The triplet
        // container and the padding are added with the flag false.
        addElementTemplate(IMMTripletContainerTpl.INSTANCE, false);
        addElementTemplate(PaddingBytesTpl.INSTANCE, false);
    }
    
    
    @Override
    public RichRecord instantiate(L2ParentElement parent)
    {
        return new IMM(parent, this);
    }
}
