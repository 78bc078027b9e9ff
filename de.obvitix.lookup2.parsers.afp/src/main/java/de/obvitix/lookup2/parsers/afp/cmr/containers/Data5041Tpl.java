/*
 * Defines the template for the data of the 5041 tag, titled "nColor Structure", whose length comes
 * from the variable CMRTag5041DataLength. Unlike the other tag data templates in this package, it
 * registers no check. Its only child is the Data5041RGTpl record template, and parsed instances
 * are DataContainer objects.
 */
package de.obvitix.lookup2.parsers.afp.cmr.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.records.Data5041RGTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class Data5041Tpl extends RichContainerTpl
{
	/**
	 * Shared instance, built when the class loads.
	 */
	public final static Data5041Tpl INSTANCE = new Data5041Tpl();

	public Data5041Tpl()
	{
		super(	"<5041>",
				"nColor Structure",
				Icons.CMR_SDF_CONTAINER.getImage(),
				(L2RichLengthTpl) new LengthExpressionTpl(new VariableExTpl("CMRTag5041DataLength")));
		setDecorator(ItalicDecorator.INSTANCE);
	}

	public void constitute()
	{
		// The child is added here, not in the constructor, so it is not registered until
		// constitute runs.
		addElementTemplate(Data5041RGTpl.INSTANCE);
	}

	@Override
	public RichContainer instantiate(final L2ParentElement parentElement)
	{
		return new DataContainer(parentElement, this);
	}
}
