package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Represents the CTCTpl Object.
 * A CTC (Composed Text Control) structured field.
 */
public class CTCTpl extends RichRecordTpl {

	/** the template instance. */
	public static final CTCTpl INSTANCE = new CTCTpl();

	/**
	 * Constructs a new Template.
	 */
	public CTCTpl() {
		super("CTC", //$NON-NLS-1$
                "Composed Text Control", //$NON-NLS-1$
                Icons.SF.getImage(),
                (L2RichLengthTpl) SFLengthTpl.INSTANCE );

		// The structured field ID at offset 2 must equal 0xD3A79B to match a CTC.
		addCheck( new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A79B))  );
	}

    /**
     * Constitutes this record template.
     */
	public void constitute() {
        this.addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        // The body is kept lazily as one opaque placeholder block instead of being parsed as
        // individual fields.
        this.addLazyElementTemplate(new PlaceholderTpl(0x0A));// the CTC content is kept as a placeholder, not parsed in detail
        // The padding is optional, so records with no trailing bytes still match.
        this.addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parent ) {
        return new RichAFPRecord(parent, this);
	}
}
