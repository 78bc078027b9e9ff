/*
 * Describes the read-only container of structured-field records, drawn in dark-yellow italic, that
 * holds FNGTpl records and carries a CheckSFIDMatch. It builds a plain RichContainer. The
 * font-pattern code in this document finds this container by its template class, both to gather
 * pattern data when reading and to rewrite the fields on update.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.YellowItalicDecorator;
import de.obvitix.lookup2.parsers.afp.foca.records.FNGTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class FNGRecordsContainerTpl extends RichContainerTpl {
	public final static FNGRecordsContainerTpl INSTANCE = new FNGRecordsContainerTpl();

	public FNGRecordsContainerTpl(){
		super("Structured Fields",
				null,
				Icons.FOCA_SDF_CONTAINER.getImage(),
				InnerLengthTpl.INSTANCE);
		// The check is attached once, in the constructor, so every container built from this
		// shared template carries the same check.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3EE89)));
		setDecorator(YellowItalicDecorator.INSTANCE);
	}

	@Override
	public boolean isEditable() {
		// Editing is refused for every container built from this template, whatever its content.
		return false;
	}

	@Override
	public void constitute() {
		addElementTemplate(FNGTpl.INSTANCE);
	}	
	
	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		return new RichContainer(parent, this);
	}
}
