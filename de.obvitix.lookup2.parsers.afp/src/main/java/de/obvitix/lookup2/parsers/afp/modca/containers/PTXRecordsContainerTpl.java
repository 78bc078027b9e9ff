/*
 * Describes the "Structured Fields" container that groups presentation text records; a single
 * shared INSTANCE is used. The constructor sets its length handling, a check and a decorator.
 * constitute allows PTX records as the only child elements. instantiate creates a
 * PTXRecordsContainer so that the PTD check runs before each read.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.YellowItalicDecorator;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PTXTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class PTXRecordsContainerTpl extends RichContainerTpl {
	public static final PTXRecordsContainerTpl INSTANCE = new PTXRecordsContainerTpl();
	
	public PTXRecordsContainerTpl() {
		super("Structured Fields", null, Icons.SF_GROUP.getImage(), (L2RichLengthTpl)InnerLengthTpl.INSTANCE);
		// The check compares the structured field type ID field against the given value, with 2 as
		// the check's first argument.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3EE9B)));
		setDecorator(YellowItalicDecorator.INSTANCE);
	}
	
	public void constitute() {
		addElementTemplate(PTXTpl.INSTANCE);
	}
	
	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new PTXRecordsContainer(parentElement, this);
	}
	
	/**
	 * Returning false marks elements of this template as not editable.
	 */
	public boolean isEditable() {
		return false;
	}
}
