/*
 * Template for a PTOCA container record whose length is read as an inner length and which is
 * accepted only when its structured field type ID matches 0xd3ee9b. It is drawn with the petrol
 * bold decorator. constitute() registers a records container as an eager child template and the
 * PTX content as a lazy one. instantiate() creates a context record without hex display for each
 * parsed occurrence.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.containers.PTXContentTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.PTXRecordsContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContextNoHex;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class PTOCAObjectTpl extends RichRecordTpl {
	public static final PTOCAObjectTpl INSTANCE = new PTOCAObjectTpl();

	public PTOCAObjectTpl() {
		super(
			  "PTOCA Container",
			  null,
			  Icons.OBJECT_CONTAINER.getImage(),
			  InnerLengthTpl.INSTANCE
		);

		// The check compares the value read by SFTypeIDTpl with the given value, and the first
		// argument 2 is passed to it as is.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xd3ee9b)));
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	public void constitute() {
		addElementTemplate(PTXRecordsContainerTpl.INSTANCE);
		// Registered through the lazy variant, unlike the records container above.
		addLazyElementTemplate(PTXContentTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecordContextNoHex(parent, this);
	}
}
