/*
 * Template for a parent element titled "Dummy" that has no children and builds nothing in
 * constitute(). Its length comes from the shared RemainingLengthTpl instance, and instantiate()
 * wraps the given parent in a DummyAbstractRichParentElement.
 */
package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParentElement;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParentElementTpl;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class DummyAbstractRichParentElementTpl extends AbstractRichParentElementTpl<AbstractRichParentElement<?>> {

	public DummyAbstractRichParentElementTpl() {
		super("Dummy", null, null, RemainingLengthTpl.INSTANCE);
	}

	@Override
	public void constitute() {
		// do nothing
	}

	@Override
	public Set<L2RichElementTpl<?>> getChildren() {
		// Both child views are empty and immutable, so callers that iterate over children do
		// nothing.
		return Collections.emptySet();
	}

	@Override
	public List<L2RichElementTpl<?>> getChildrenList() {
		return Collections.emptyList();
	}

	@Override
	public AbstractRichParentElement<?> instantiate(L2ParentElement parentElement) {
		// Each call returns a new element bound to this template and to the given parent.
		return new DummyAbstractRichParentElement(parentElement, this);
	}

}
