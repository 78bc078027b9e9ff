/*
 * Describes the structured field labelled "OBD" ("Object Area Descriptor"). It is sized by
 * SFLengthTpl and holds an introducer, a triplet container and trailing padding bytes. An
 * identifier check with its own fixed number is attached, and records are plain RichAFPRecord
 * objects.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.afp.triplets.containers.OBDTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class OBDTpl extends RichRecordTpl {
	public static final OBDTpl INSTANCE = new OBDTpl();

	public OBDTpl() {
		super("OBD", "Object Area Descriptor", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

		// The same identifier check pattern as the sibling templates, with a different fixed
		// number.
		this.addCheck(
				new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(13870699)));
	}

	public void constitute() {
		this.addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		// Triplets are read straight after the introducer, with no repeating group layer in
		// between.
		this.addElementTemplate(OBDTripletContainerTpl.INSTANCE);
		// Padding follows the triplets and is registered with the same false flag used in MSUTpl.
		this.addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		return new RichAFPRecord(parent, this);
	}

}
