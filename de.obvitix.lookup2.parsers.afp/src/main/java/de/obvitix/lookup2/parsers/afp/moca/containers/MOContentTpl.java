/*
 * Template for the hidden Content container: it has no length of its own, builds MOContent
 * elements, and carries a check tied to the XMP@ format code.
 */
package de.obvitix.lookup2.parsers.afp.moca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.moca.fields.MOFormat;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichObjectContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichObjectContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class MOContentTpl extends RichObjectContainerTpl {

	public static final MOContentTpl INSTANCE = new MOContentTpl();

	public MOContentTpl() {
		super("Content", null,  Icons.OBJECT_CONTAINER.getImage(), NoLengthTpl.INSTANCE);

		setVisible(false);

		// Compares the MOFormat.VARIABLE context value with XMP@, so the check relies on
		// MOFormat.afterRead having set that variable earlier.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl(MOFormat.VARIABLE), ValueFactory.createValue("XMP@")));
	}

	@Override
	public RichObjectContainer instantiate(L2ParentElement parentElement) {
		return new MOContent(parentElement, this);
	}
}
