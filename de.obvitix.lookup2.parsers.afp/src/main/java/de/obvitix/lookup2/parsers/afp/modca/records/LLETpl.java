/*
 * Describes the Link Logical Element structured field, recognised by its structured field ID on
 * the type ID field and sized by SFLengthTpl. It builds LLE records whose labels come from the
 * link type field.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.LLERGContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.LnkTypeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class LLETpl extends RichRecordTpl {

	// Shared instance
	public static final LLETpl INSTANCE = new LLETpl();

	public LLETpl () {

		super ("LLE", "Link Logical Element", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
		// Structured field ID 0xD3B490 is checked at field index 2
		this.addCheck (new CheckSFIDMatch (2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue (Integer.valueOf(0xD3B490))));

	}

	/**
	 * Registers the templates in this order: the lazy introducer, the link type, the lazy FIXLEN_1
	 * placeholder, then LLERGContainerTpl. No padding template is added.
	 */
	public void constitute() {
		this.addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		this.addElementTemplate(LnkTypeTpl.INSTANCE);
		this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		this.addElementTemplate(LLERGContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parentElement) {
		return new LLE(parentElement, this);
	}

}
