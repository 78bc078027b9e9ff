/*
 * Describes the Map Media Type structured field as a shared singleton template: its length comes
 * from SFLengthTpl, a check compares the structured field type ID with 0xD3AB88, and its body is
 * the introducer followed by the container of MMT repeating groups.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.MMTRGContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class MMTTpl extends RichRecordTpl {
	/** singleton instance */
	public static final MMTTpl INSTANCE;
	
	static {
		INSTANCE = new MMTTpl();
	}

	public MMTTpl() {
		super(
				 "MMT"
				, "Map Media Type"
				  , Icons.SF.getImage()
				  , (L2RichLengthTpl)SFLengthTpl.INSTANCE
		);
		
		// Ties this template to type ID 0xD3AB88 through the SFTypeIDTpl field, so a record whose
		// ID differs does not pass this check.
		addCheck(new CheckSFIDMatch(
				2
				, SFTypeIDTpl.INSTANCE
				, ValueFactory.createValue(Integer.valueOf(0xD3AB88)) /*D3AB88*/
				)
		);
	}

	public void constitute() {
		// Element order matters: the introducer comes first and is added lazily, then the group
		// container.
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(MMTRGContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichAFPRecord(parentElement, this);
	}
}
