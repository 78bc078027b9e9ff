/*
 * Template for the End Bar Code Object structured field; it produces EBC records. Besides the
 * introducer and name, it registers an EBC triplet container before the padding. After reading,
 * each EBC checks that the most recent object is a bar code and compares names according to the
 * parser's name-check mode. It then rewinds that object, or flags an error if the object is not a
 * bar code.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_BCdoNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.EBCTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * <p>
 * A EBC (End Bar Code) structured field ends a bar code object
 * and its accompanying name.
 */
public class EBCTpl extends RichRecordTpl {
	/**
     * the template instance.
     */
	public static final EBCTpl INSTANCE	= new EBCTpl();

	/**
	 * Constructs a new Template.
	 */
	public EBCTpl() {
		super("EBC", //$NON-NLS-1$
              "End Bar Code Object", //$NON-NLS-1$
              Icons.SF.getImage(),
              (L2RichLengthTpl) SFLengthTpl.INSTANCE );

		// Type-ID check that separates EBC from the other end records, which each use their own
		// constant.
		this.addCheck( new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A9EB))  );
	}

    /**
     * Constitutes this record template.
     */
	public void constitute() {
        this.addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        // EBC.getNameFieldClass names this same template class, so the two must stay in step.
        this.addElementTemplate(BSF_BCdoNameTpl.INSTANCE, false);
        // The triplet container sits between the name and the padding and, like both, is
        // registered with the false flag.
        this.addElementTemplate(EBCTripletContainerTpl.INSTANCE, false);
        this.addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parent ) {
        // The EBC subclass supplies the afterRead logic that pairs this end record with the open
        // bar code object.
        return new EBC(parent, this);
	}
}
