/*
 * Template for the End Active Environment Group structured field; it turns matching records into
 * EAG objects. The constructor sets names, icon, length template and a type-ID check. constitute
 * registers the introducer, the group name and padding in that order. The EAG record finds its
 * name through the same BSF_AEGNameTpl class that is registered here.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_AEGNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Represents an EAG (End Active Environment Group) record object.
 */
public class EAGTpl extends RichRecordTpl {
	/**
     * The template instance.
     */
	public static final EAGTpl INSTANCE	= new EAGTpl();

	/**
	 * Constructs a new Template.
	 */
	public EAGTpl() {
        super("EAG", //$NON-NLS-1$
              "End Active Environment Group", //$NON-NLS-1$
              Icons.SF.getImage(),
              (L2RichLengthTpl) SFLengthTpl.INSTANCE );

        // Records whose type ID differs from this constant fail the check.
        this.addCheck( new CheckSFIDMatch(2,
                                          SFTypeIDTpl.INSTANCE,
                                          ValueFactory.createValue(0xD3A9C9)) );
	}

    /**
     * Constitutes this record template.
     */
	public void constitute() {
        this.addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        // EAG.getNameFieldClass returns this same template class, so changing the name field here
        // also means changing it there.
        this.addElementTemplate(BSF_AEGNameTpl.INSTANCE, false);
        this.addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parent ) {
        // Returning an EAG rather than a generic record is what gives the record its name-field
        // lookup.
        return new EAG(parent, this);
	}
}
