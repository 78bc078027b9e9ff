/*
 * Template for the ICC profile content object, titled "Content" with no second label. Its length
 * template is NoLengthTpl. It carries the same data length check as the tag data templates and an
 * italic decorator. Each instance it creates is an ICCProfileContent.
 */
package de.obvitix.lookup2.parsers.afp.cmr.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichObjectContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichObjectContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ICCProfileContentTpl extends RichObjectContainerTpl
{
	/**
	 * Shared instance, built when the class loads.
	 */
	public final static ICCProfileContentTpl INSTANCE = new ICCProfileContentTpl();

	public ICCProfileContentTpl()
	{
		super("Content", null, Icons.OBJECT_CONTAINER.getImage(), (L2RichLengthTpl) NoLengthTpl.INSTANCE);
		// Compares the variable CMRTagDataLengthIsLowerThan5Bytes with Boolean TRUE, passing 0 as
		// the first argument.
		addCheck(new CheckExpressionMatch(	0,
											new VariableExTpl("CMRTagDataLengthIsLowerThan5Bytes"),
											ValueFactory.createValue(Boolean.TRUE)));
		setDecorator(ItalicDecorator.INSTANCE);
	}

	@Override
	public RichObjectContainer instantiate(L2ParentElement parent)
	{
		return new ICCProfileContent(parent, this);
	}

}
