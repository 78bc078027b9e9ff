/*
 * Template for the End Document Environment Group structured field; it produces EDG records. The
 * constructor sets names, icon, length template and a type-ID check. constitute registers only the
 * introducer, the group name and padding. The EDG record takes its name from the same
 * BSF_DEGNameTpl class and, as shown, does no object rewinding.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_DEGNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Represents an EDG (End Document Environment Group) record object.
 */
public class EDGTpl extends RichRecordTpl {
	/**
     * The Record Template Instance.
     */
	public static final EDGTpl INSTANCE	= new EDGTpl();

	/**
	 * Constructs a new Template.
	 */
	public EDGTpl() {
		super("EDG", //$NON-NLS-1$
              "End Document Environment Group", //$NON-NLS-1$
              Icons.SF.getImage(),
              (L2RichLengthTpl) SFLengthTpl.INSTANCE );

		// Records whose type ID is not this constant fail the check.
		this.addCheck( new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A9C4))  );
	}

    /**
     * Constitutes this record template.
     */
	public void constitute() {
	    this.addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        // EDG.getNameFieldClass returns this class, so both places must change together.
        this.addElementTemplate(BSF_DEGNameTpl.INSTANCE, false);
	    // Padding is registered last, after the name field.
	    this.addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parent ) {
        // An EDG instance is needed so that the record resolves its name through BSF_DEGNameTpl.
        return new EDG(parent, this);
	}
}
