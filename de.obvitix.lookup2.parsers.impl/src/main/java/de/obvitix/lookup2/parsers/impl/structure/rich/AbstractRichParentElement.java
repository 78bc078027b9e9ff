package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.common.bundles.cmd.CommandLine;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.structure.L2Element;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichParentElementTpl;
import de.obvitix.lookup2.parsers.impl.structure.AbstractParentElement;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.util.List;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.swt.graphics.Image;

/**
 * Parent element that delegates id, title, image and decorator to its template and offers searches
 * up, down and across the tree by template.
 */
public abstract class AbstractRichParentElement<L2T extends L2RichParentElementTpl<?>> extends AbstractParentElement implements L2RichParentElement<L2T> {

	private final L2T template;

	// ======================================================================

	public AbstractRichParentElement(final L2ParentElement parentElement, final L2T template) {
		super(parentElement);
		this.template = template;
	}

	// ======================================================================

	@Override
	public void load() throws L2Exception {
		// Loading always materializes lazily and without a progress monitor.
		materialize(true, null);
	}

	/**
	 * calls to this method need to consider that this doesn't have to be the
	 * last call, by first looking for some more specific "materialized" flag
	 */
	protected abstract void materialize(final boolean lazy, final L2SubMonitor subMonitor) throws L2Exception;

	/**
	 * this is typically called for "wide" materialization of specified
	 * L2RichElementTpl-s
	 */
	public boolean beforeRead() {
		return true;
	}

	/**
	 * this is typically called for "wide" materialization of specified
	 * L2RichElementTpl-s
	 */
	public boolean afterRead() {
		return true;
	}

	// ======================================================================

	@Override
	public L2T getTemplate() {
		return template;
	}

	// ======================================================================

	@Override
	public String getLabel() {
		return getId();
	}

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

	// ======================================================================

	/**
	 * @return true, if in debug mode or the template is visible
	 */
	@Override
	public boolean isVisible() {
		// A non-short-circuit OR, so the template visibility is always evaluated even in debug
		// mode.
		return getContextVariable(IEclipseContext.class).get(CommandLine.class).debugMode() | getTemplate().isVisible();
	}

	// ======================================================================
	// TODO move following inheritable methods to better fitting places and
	// interfaces, i.e. to L2RichElement

	/**
	 * @param clazz
	 *            template type to look for, starting with this object and
	 *            going up via {@link #getParent()}
	 * @return found parent object, that matches given
	 *         {@link L2RichParentElementTpl} type or <tt>null</tt>
	 */
	@Override
	@SuppressWarnings({"unchecked", "hiding"})
	public <P extends L2RichParentElement<?>, S extends L2RichParentElementTpl<?>> P findUpTpl(final Class<S> clazz) {
		// Matching starts at this element itself, so an element whose template fits is returned
		// before any ancestor.
		if (clazz.isInstance(getTemplate())) {
			return (P) this;
		} else {
			// The upward search stops at the first parent that is not a rich parent, even if rich
			// elements lie further up.
			if (getParent() == null || !(getParent() instanceof L2RichParentElement)) {
				return null;
			}

			return ((L2RichParentElement<?>) getParent()).findUpTpl(clazz);
		}
	}

	@Override
	public L2RichParentElement<?> findUpTpl(final L2RichParentElementTpl<?> template) {
		// Matches the template by identity, not by type or equality.
		if (getTemplate() == template) {
			return this;
		} else {
			if (getParent() == null || !(getParent() instanceof L2RichParentElement)) {
				return null;
			}

			return ((L2RichParentElement<?>) getParent()).findUpTpl(template);
		}
	}

	/**
	 * @param clazz
	 * @return first element whose template is of the given type, checking the
	 *         direct children before their descendants, or <tt>null</tt>
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <R extends L2RichElement<?>, T extends L2RichElementTpl<?>> R findDownTpl(final Class<T> clazz) {
		if (children == null) {
			return null;
		}

		// Breadth-first by one level: all direct children are checked before descending, so a
		// shallow match beats a deeper one in an earlier child.
		for (int i = 0; i < children.size(); i++) {
			L2Element e = children.get(i);
			if (e instanceof L2RichElement && clazz.isInstance(((L2RichElement<?>) e).getTemplate())) {
				return (R) e;
			}
		}

		for (int i = 0; i < children.size(); i++) {
			L2Element e = children.get(i);
			if (e instanceof L2RichParentElement) {
				L2RichElement<?> found = ((L2RichParentElement<?>) e).findDownTpl(clazz);
				if (found != null) {
					return (R) found;
				}
			}
		}

		return null;
	}

	@Override
	public L2RichElement<?> findDownTpl(final L2RichElementTpl<?> template) {
		if (children == null) {
			return null;
		}

		for (int i = 0; i < children.size(); i++) {
			L2Element e = children.get(i);
			if (e instanceof L2RichElement && (((L2RichElement<?>) e).getTemplate() == template)) {
				return (L2RichElement<?>) e;
			}
		}

		for (int i = 0; i < children.size(); i++) {
			L2Element e = children.get(i);
			if (e instanceof L2RichParentElement) {
				L2RichElement<?> found = ((L2RichParentElement<?>) e).findDownTpl(template);
				if (found != null) {
					return found;
				}
			}
		}

		return null;
	}

	// =====================

	@SuppressWarnings("unchecked")
	public <R extends L2RichElement<?>, T extends L2RichElementTpl<?>> R findPreviousTpl(final Class<T> clazz) {
		// Assumes a parent exists; a root element would throw here.
		List<L2Element> elements = getParent().getChildren();
		if (elements == null) {
			return null;
		}

		// search the preceding siblings, nearest first
		for (int index = elements.indexOf(this), i = index - 1; i >= 0; i--) {
			L2Element e = elements.get(i);
			if (!(e instanceof L2RichElement)) {
				continue;
			}

			if (clazz.isInstance(((L2RichElement<?>) e).getTemplate())) {
				return (R) e;
			}
		}

		return null;
	}

	public <R extends L2RichElement<?>, T extends L2RichElementTpl<?>> R findPreviousTpl() {
		// Uses the runtime template class, so siblings with templates of that class or a subclass
		// match.
		return findPreviousTpl(getTemplate().getClass());
	}

	@SuppressWarnings("unchecked")
	public <R extends L2RichElement<?>, T extends L2RichElementTpl<?>> R findNextTpl(final Class<T> clazz) {
		List<L2Element> elements = getParent().getChildren();
		if (elements == null) {
			return null;
		}

		// search the following siblings, nearest first
		for (int index = elements.indexOf(this), i = index + 1; i < elements.size(); i++) {
			L2Element e = elements.get(i);
			if (!(e instanceof L2RichElement)) {
				continue;
			}

			if (clazz.isInstance(((L2RichElement<?>) e).getTemplate())) {
				return (R) e;
			}
		}

		return null;
	}

	public <R extends L2RichElement<?>, T extends L2RichElementTpl<?>> R findNextTpl() {
		return findNextTpl(getTemplate().getClass());
	}

	// ======================================================================

	@Override
	public String toString() {
		return getClass().getSimpleName() + " ("
				+ (template != null ? template.getClass().getSimpleName() : "noTpl")
				+ ")";
	}
}
