/*
 * Defines the template for the data of the 5040 tag, titled "Color Palette Named Colorants", whose
 * length comes from the variable CMRTag5040DataLength. The template carries one check and an
 * italic decorator. Its only child is the Data5040RGTpl record template. Parsed instances are
 * DataContainer objects.
 */
package de.obvitix.lookup2.parsers.afp.cmr.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.records.Data5040RGTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Data5040Tpl extends RichContainerTpl
{
	/**
	 * Shared instance, built when the class loads. The constructor stays public, so other
	 * instances can still be made.
	 */
	public final static Data5040Tpl INSTANCE = new Data5040Tpl();

	public Data5040Tpl()
	{
		super(	"<5040>",
				"Color Palette Named Colorants",
				Icons.CMR_SDF_CONTAINER.getImage(),
				(L2RichLengthTpl) new LengthExpressionTpl(new VariableExTpl("CMRTag5040DataLength")));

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
		addElementTemplate(Data5040RGTpl.INSTANCE);
	}

	@Override
	public RichContainer instantiate(final L2ParentElement parentElement)
	{
		return new DataContainer(parentElement, this);
	}
}
