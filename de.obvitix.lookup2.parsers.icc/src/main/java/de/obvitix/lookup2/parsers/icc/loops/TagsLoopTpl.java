/*
 * Describes a loop whose repetition count is read from the variable ICCTagCountAmount and whose
 * length template is InnerLengthTpl. Each repeated element is read with TagTpl.INSTANCE, but that
 * template is attached only when constitute runs, not in the constructor.
 */
package de.obvitix.lookup2.parsers.icc.loops;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.icc.records.TagTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichLoop;
import de.obvitix.lookup2.parsers.impl.rich.RichLoopTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class TagsLoopTpl extends RichLoopTpl
{
	public static final TagsLoopTpl INSTANCE = new TagsLoopTpl();

	public TagsLoopTpl()
	{
		// The null second argument leaves the loop without a display label, and it is marked
		// invisible just below.
		super("Loop", null, (L2RichLengthTpl) InnerLengthTpl.INSTANCE, new VariableExTpl("ICCTagCountAmount"));
		setVisible(false);
	}

	public void constitute()
	{
		// Until this method runs, the loop has no element template to read its entries with.
		setElementTemplate(TagTpl.INSTANCE);
	}

	@Override
	public RichLoop instantiate(final L2ParentElement parentElement)
	{
		// Each call creates a new loop bound to the given parent, and all of these loops share
		// this template.
		return new RichLoop(parentElement, this);
	}
}
