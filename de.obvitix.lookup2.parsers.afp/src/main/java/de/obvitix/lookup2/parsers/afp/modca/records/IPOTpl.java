/*
 * Describes the Include Page Overlay structured field: its name, its length source, the structured
 * field ID check on the type ID field, and the order of its child templates. instantiate produces
 * IPO records, whose afterRead uses the overlay name field declared here to link the overlay into
 * the current page.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.OvlyNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.OvlyOrentTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XolOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YolOsetTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.IPOTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class IPOTpl extends RichRecordTpl {

	// Shared instance
	public static final IPOTpl INSTANCE = new IPOTpl();

	public IPOTpl () {

		super ("IPO", "Include Page Overlay", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
		// Structured field ID 0xD3AFD8 is checked at field index 2
		this.addCheck (new CheckSFIDMatch (2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue (Integer.valueOf(0xD3AFD8))));

	}

	/**
	 * The overlay name must stay in this list, because IPO looks it up with findDownTpl both for
	 * linking and for labels. Orientation, triplets and padding are added with the false flag,
	 * unlike the name and the X and Y offsets.
	 */
	public void constitute() {
		this.addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		this.addElementTemplate(OvlyNameTpl.INSTANCE);
		this.addElementTemplate(XolOsetTpl.INSTANCE);
		this.addElementTemplate(YolOsetTpl.INSTANCE);
		this.addElementTemplate(OvlyOrentTpl.INSTANCE, false);
		this.addElementTemplate(IPOTripletContainerTpl.INSTANCE, false);

		this.addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parentElement) {
		return new IPO(parentElement, this);
	}

}
