/*
 * Describes how an Include Page structured field is recognised and split into fields. The
 * constructor names the record, takes its length from SFLengthTpl and registers a check that the
 * type ID field matches the expected structured field ID. constitute lists the child templates,
 * and instantiate turns each parsed occurrence into an IPG record bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.IPgFlgsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.PGNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.IPGTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class IPGTpl extends RichRecordTpl {

	// Shared instance
	public static final IPGTpl INSTANCE = new IPGTpl();

	public IPGTpl () {

		super ("IPG", "Include Page", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
		// Structured field ID 0xD3AFAF is checked at field index 2
		this.addCheck (new CheckSFIDMatch (2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue (Integer.valueOf(0xD3AFAF))));

	}

	/**
	 * Registers the child templates in this order. The introducer and the FIXLEN_8 placeholder use
	 * the lazy variant, while the page name, flags and triplet container use the plain call. The
	 * padding bytes come last, added with the false flag.
	 */
	public void constitute() {
		this.addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		this.addElementTemplate(PGNameTpl.INSTANCE);
		this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_8);
		this.addElementTemplate(IPgFlgsTpl.INSTANCE);
		this.addElementTemplate(IPGTripletContainerTpl.INSTANCE);

		this.addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parentElement) {
		return new IPG(parentElement, this);
	}
}
