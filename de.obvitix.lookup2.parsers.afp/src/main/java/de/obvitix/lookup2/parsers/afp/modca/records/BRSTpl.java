/*
 * Template for the "Begin Resource" structured field. Compared with the other begin templates, its
 * layout adds a fixed two-byte placeholder between the name and the triplets. instantiate() yields
 * BRS records, which create an EmbeddedResource after reading.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_RSNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BRSTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BRSTpl extends RichRecordTpl {
	
	/**
	 * This single shared template is created when the class initialises.
	 */
	public static final BRSTpl INSTANCE = new BRSTpl();
	
	public BRSTpl() {
		super("BRS", "Begin Resource",
				Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
		// The check receives the type-ID field template, the index 2 and this record's identifier
		// constant.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE,
				ValueFactory.createValue(0xD3_A8CE)));
	}
	
	public void constitute() {
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		// The name field and the triplet container use the one-argument overload, while the
		// padding still passes false.
		addElementTemplate(BSF_RSNameTpl.INSTANCE);
		// Fixed-length two-byte placeholder, added lazily like the introducer and placed between
		// the name and the triplet container.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(BRSTripletContainerTpl.INSTANCE);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Returns a new BRS bound to this template and the given parent.
		return new BRS(parent, this);
	}
}
