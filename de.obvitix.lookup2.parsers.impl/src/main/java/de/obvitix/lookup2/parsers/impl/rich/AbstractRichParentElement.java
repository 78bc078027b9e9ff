/*
 * Tree node of a parsed structure that keeps an ordered list of child elements and takes its id,
 * title, image, decorator, visibility and editability from a shared template object. Searches run
 * three ways: up the parent chain, down through the children, and sideways among siblings in the
 * parent's list. Each search matches either by template class or by the very same template
 * instance. Loading hands off to the subclass's materialize step, and afterRead checks a length
 * field once reading is done.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.common.bundles.cmd.CommandLine;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElementTpl;
import de.obvitix.lookup2.parsers.api.streams.L2BufferedInputStream;
import de.obvitix.lookup2.parsers.impl.AbstractParentElement;
import de.obvitix.lookup2.parsers.impl.BufferedTreeInputStream;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLength;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.util.List;
import java.util.ListIterator;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.swt.graphics.Image;

/**
 * Parent elements hold their children in an ordered Java List.
 */
public abstract class AbstractRichParentElement<L2T extends L2RichParentElementTpl<?>> extends AbstractParentElement implements L2RichParentElement<L2T> {

	/**
	 * Describes this element; the label, id, title, image, decorator, visibility and editability
	 * getters all read from it, so those calls need it to be non-null.
	 */
	private final L2T template;

	public AbstractRichParentElement(final L2ParentElement parentElement, final L2T template) {
		super(parentElement);
		this.template = template;
	}

	@Override
	public void load() throws L2Exception {
		// Loading always passes skipCheck as true and no progress monitor; what materialize does
		// with them is left to the subclass.
		materialize(true,null);
		
	}

	protected abstract void materialize(final boolean skipCheck, final L2SubMonitor monitor) throws L2Exception;

	public boolean beforeRead() {
		return true;
	}

	public boolean afterRead() {
		L2RichLength<?> length;
		// Only a length taken from a length field is checked against its original length after
		// reading; other kinds of length go unchecked, and the result is true either way.
		if ((length = getLength()) instanceof LengthFieldLength) {
			LengthFieldLength lengthFieldLength;
			lengthFieldLength = (LengthFieldLength) length;
			lengthFieldLength.validateOriginalLength();
		}
		return true;
	}

	@Override
	public L2T getTemplate() {
		return template;
	}

	@Override
	public String getLabel() {
		// The label is just the template id, so two elements built from one template share a
		// label.
		return getId();
	}

	@Override
	public String getId() {
		return getTemplate().getId();
	}

	@Override
	public String getTitle() {
		return getTemplate().getTitle();
	}

	public Image getImage() {
		return getTemplate().getImage();
	}

	public L2Decorator getDecorator() {
		return getTemplate().getDecorator();
	}

	@Override
	public boolean isVisible() {
		IEclipseContext contextVariable;
		// A null context fails the instanceof test, so the element counts as hidden when no
		// Eclipse context is available.
		if ((contextVariable = getContextVariable(IEclipseContext.class)) instanceof IEclipseContext) {
			IEclipseContext eclipseContext;
			eclipseContext = contextVariable;
			// With a context present, the element shows when the command line is in debug mode or
			// when its template is marked visible.
			if (eclipseContext.get(CommandLine.class).debugMode()|getTemplate().isVisible()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isEditable() {
		return getTemplate().isEditable();
	}

	@Override
	public <P extends L2RichParentElement<?>, S extends L2RichParentElementTpl<?>> P findUpTpl(final Class<S> clazz) {
		// Matching is by template type, and this element is checked first, so an element whose own
		// template fits returns itself.
		if (clazz.isInstance(getTemplate())) {
			return (P) this;
		}
		// The climb stops and returns null at the root or at the first parent that is not a rich
		// parent element.
		if (getParent() != null && getParent() instanceof L2RichParentElement) {
			return (P) ((L2RichParentElement<?>) getParent()).findUpTpl(clazz);
		}
		return null;
	}

	@Override
	public L2RichParentElement<?> findUpTpl(final L2RichParentElementTpl<?> template) {
		// Same walk as the class-based variant, but the template must be the identical instance.
		if (this.getTemplate() == template) {
			return this;
		}
		if (getParent() != null && getParent() instanceof L2RichParentElement) {
			return ((L2RichParentElement<?>) getParent()).findUpTpl(template);
		}
		return null;
	}

	@Override
	public <R extends L2RichElement<?>, T extends L2RichElementTpl<?>> R findDownTpl(final Class<T> clazz) {
		// An element with no child list has nothing to search.
		if (this.children == null) {
			return null;
		}
		// All direct children are checked before any subtree is entered, so a matching direct
		// child wins over a deeper match under an earlier sibling; for children [P holding match
		// M, C matching] the result is C.
		for (int i = 0; i < this.children.size(); i++) {
			L2Element e;
			e = this.children.get(i);
			if (e instanceof L2RichElement) {
				if (clazz.isInstance(((L2RichElement<?>) e).getTemplate())) {
					return (R) e;
				}
			}
		}
		// Only when no direct child matches does the search recurse into rich parent children, in
		// list order, returning the first hit.
		for (int i = 0; i < this.children.size(); i++) {
			L2Element e;
			e = this.children.get(i);
			if (e instanceof L2RichParentElement) {
				L2RichElement<?> found;
				if ((found = ((L2RichParentElement<?>) e).findDownTpl(clazz)) != null) {
					return (R) found;
				}
			}
		}
		return null;
	}

	@Override
	public L2RichElement<?> findDownTpl(L2RichElementTpl<?> template) {
		if (this.children == null) {
			return null;
		}
		for (int i = 0; i < this.children.size(); i++) {
			L2Element e;
			e = this.children.get(i);
			if (e instanceof L2RichElement) {
				// Identity comparison: a child matches only when it holds this exact template
				// instance.
				if (((L2RichElement<?>) e).getTemplate() == template) {
					return (L2RichElement<?>) e;
				}
			}
		}
		for (int i = 0; i < this.children.size(); i++) {
			L2Element e;
			e = this.children.get(i);
			if (e instanceof L2RichParentElement) {
				L2RichElement<?> found;
				if ((found = ((L2RichParentElement<?>) e).findDownTpl(template)) != null) {
					return found;
				}
			}
		}
		return null;
	}

	public <R extends L2RichElement<?>, T extends L2RichElementTpl<?>> R findPreviousTpl(final Class<T> clazz) {
		List<L2Element> elements;
		// Siblings come from the parent's child list, and this element's own position there is
		// found with indexOf.
		elements = this.getParent().getChildren();
		if (elements != null) {
			int index;
			index = elements.indexOf(this);
			// Index 0 means there is no earlier sibling, and the -1 that indexOf gives for an
			// absent element is skipped too.
			if (index > 0) {
				ListIterator<L2Element> it;
				// An iterator created at index steps back first to index-1; from index 3 the walk
				// visits 2, 1, 0 and returns the nearest match.
				it = elements.listIterator(index);
				// walk backwards from the sibling just before this element
				while (it.hasPrevious()) {
					L2Element e;
					e = it.previous();
					if (e instanceof L2RichElement) {
						if (clazz.isInstance(((L2RichElement<?>) e).getTemplate())) {
							return (R) e;
						}
					}
				}
			}
		}
		return null;
	}

	public <R extends L2RichElement<?>, T extends L2RichElementTpl<?>> R findPreviousTpl() {
		// Searches earlier siblings for one whose template has the same runtime class as this
		// element's template.
		return (R) findPreviousTpl(getTemplate().getClass());
	}

	public <R extends L2RichElement<?>, T extends L2RichElementTpl<?>> R findNextTpl(final Class<T> clazz) {
		List<L2Element> elements;
		elements = this.getParent().getChildren();
		if (elements != null) {
			int index;
			index = elements.indexOf(this);
			// For the last element, index+1 equals the size, so there is nothing after it.
			if (index + 1 < elements.size()) {
				ListIterator<L2Element> it;
				// Starts just after this element; at index 1 of 4 the walk visits 2 and then 3,
				// returning the nearest match.
				it = elements.listIterator(index+1);
				while (it.hasNext()) {
					L2Element e;
					e = it.next();
					if (e instanceof L2RichElement) {
						if (clazz.isInstance(((L2RichElement<?>) e).getTemplate())) {
							return (R) e;
						}
					}
				}
			}
		}
		return null;
	}
	public <R extends L2RichElement<?>, T extends L2RichElementTpl<?>> R findNextTpl() {
		// Counterpart of the backward search: finds the next sibling whose template has this
		// template's runtime class.
		return (R) this.findNextTpl(getTemplate().getClass());
	}

	@Override
	public String toString() {
		// Shows the element class, then the template class or noTpl, then the label.
		return getClass().getSimpleName() + " (" + (template != null ? template.getClass().getSimpleName() : "noTpl") + ") - " + getLabel();
	}
	@Override
	public boolean update(L2EditingDomain.EVENT_TYPE eventType) {
		// Accepts every editing event without doing anything.
		return true;
	}
	public L2BufferedInputStream getInputStream(int bufferSize) {
		// Each call allocates a fresh buffer of bufferSize bytes for a stream built on this
		// element.
		return new BufferedTreeInputStream(this, new byte[bufferSize]);
	}

}
