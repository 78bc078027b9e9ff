/*
 * Template for runs of free text among the control sequences. Unlike the control-sequence
 * templates, it has no type check and no chain marker, and takes its length from a delimiter-based
 * length template. It holds a single TRNDATA field and produces TRN records.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.TRNDATATpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.DelimitedLengthEarlyTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class FreeTextTpl extends RichRecordTpl {
	/**
	 * Must stay declared above INSTANCE: static fields initialize in textual order, so otherwise
	 * the constructor would pass a still-null LENGTH to super. It is built from a one-byte '+'
	 * value.
	 */
	public static final DelimitedLengthEarlyTpl LENGTH = new DelimitedLengthEarlyTpl(null, ValueFactory.createValue(new byte[] { '+' }), true);
	public static final FreeTextTpl INSTANCE = new FreeTextTpl();

	public FreeTextTpl() {
		super("Text", "Free Text", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) LENGTH); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public void constitute() {
		addElementTemplate(TRNDATATpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement inParent) {
		// Free text yields a TRN record, not a CSRecord, since it is not a control sequence.
		return new TRN(inParent, this);
	}
}
