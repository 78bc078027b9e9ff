/*
 * Defines the template for the data of the 5035 tag, titled "Color Palette CIELAB", whose length
 * comes from the variable CMRTag5035DataLength. The template carries one check and an italic
 * decorator. Its only child is the Data5035RGTpl record template. Parsed instances are
 * DataContainer objects.
 */
package de.obvitix.lookup2.parsers.afp.cmr.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.records.Data5035RGTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Data5035Tpl extends RichContainerTpl
{
	/**
	 * Shared instance, built when the class loads. The constructor stays public, so other
	 * instances can still be made.
	 */
	public final static Data5035Tpl INSTANCE = new Data5035Tpl();

	public Data5035Tpl()
	{
		super(	"<5035>",
				"Color Palette CIELAB",
				Icons.CMR_SDF_CONTAINER.getImage(),
				(L2RichLengthTpl) new LengthExpressionTpl(new VariableExTpl("CMRTag5035DataLength")));

		// Registers a check that compares the variable CMRTagDataLengthIsLowerThan5Bytes with
		// Boolean TRUE, passing 0 as the first argument.
		addCheck(new CheckExpressionMatch(	0,
											new VariableExTpl("CMRTagDataLengthIsLowerThan5Bytes"),
											ValueFactory.createValue(Boolean.TRUE)));
		setDecorator(ItalicDecorator.INSTANCE);
	}

	public void constitute()
	{
		// The child template is added here rather than in the constructor, so it is not registered
		// until constitute runs.
		addElementTemplate(Data5035RGTpl.INSTANCE);
	}

	@Override
	public RichContainer instantiate(final L2ParentElement parentElement)
	{
		return new DataContainer(parentElement, this);
	}
}
