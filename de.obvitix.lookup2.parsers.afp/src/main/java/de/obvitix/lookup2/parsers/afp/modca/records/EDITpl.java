/*
 * Template for the End Document Index structured field; it produces EDI records. It registers the
 * introducer, the index name, an EDI triplet container and padding. After reading, each EDI looks
 * up the most recent object. If that object is a document index, it optionally compares token or
 * long names and rewinds the index. Otherwise it logs an unexpected sequence and marks the record
 * as an error.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_IndxNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.EDITripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * A EDI (End Document Index) structured field describes an end document index.
 */
public class EDITpl extends RichRecordTpl {
	/**
     * the template instance.
     */
	public static final EDITpl INSTANCE	= new EDITpl();

	/**
	 * Constructs a new Template.
	 */
	public EDITpl() {
		super("EDI", //$NON-NLS-1$
              "End Document Index", //$NON-NLS-1$
              Icons.SF.getImage(),
              (L2RichLengthTpl) SFLengthTpl.INSTANCE );

		// Type-ID check with the constant specific to EDI.
		this.addCheck( new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A9A7))  );
	}

    /**
     * Constitutes this record template.
     */
	public void constitute() {
        this.addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        // EDI.getNameFieldClass returns this same class, so the short name compared in token mode
        // is tied to this field.
        this.addElementTemplate(BSF_IndxNameTpl.INSTANCE, false);
        // The triplet container follows the name and, like it and the padding, is registered with
        // the false flag.
        this.addElementTemplate(EDITripletContainerTpl.INSTANCE, false);
        this.addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parent ) {
        // The EDI subclass carries the afterRead pairing with the open document index.
        return new EDI(parent, this);
	}
}
