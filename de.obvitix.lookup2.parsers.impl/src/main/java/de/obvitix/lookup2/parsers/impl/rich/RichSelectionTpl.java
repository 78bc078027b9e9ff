/*
 * Holds the candidate element templates of a selection, each paired with mandatory and lazy
 * attributes, for RichSelection to choose from. Subclasses register candidates through the add
 * methods, usually from constitute(), which getElementTemplates runs once under the template's
 * lock before it returns the map. Candidates are kept twice: in a TreeMap, ordered by the
 * templates' own ordering, which sets the order in which fingerprints are tried, and in a list
 * that keeps insertion order. Templates with a NoLengthTpl length are refused, and the lazy flag
 * is dropped for invisible elements whose length binds late.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.rich.L2RichAttributes;
import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.attributes.NoOffsetAttributes;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLengthTpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.swt.graphics.Image;

public abstract class RichSelectionTpl extends AbstractRichRecordTpl<RichSelection> {

	private static final CdoLogger LOGGER = new CdoLogger("System");

	/**
	 * Sorted map, so fingerprint testing follows the element templates' natural ordering and not
	 * insertion order; re-adding an equal template replaces its attributes.
	 */
	private Map<L2RichElementTpl<?>, L2RichAttributes> elementTemplates = new TreeMap<L2RichElementTpl<?>, L2RichAttributes>();
	/**
	 * Insertion-ordered list that may hold duplicates, unlike the map's key set.
	 */
	private List<L2RichElementTpl<?>> children = new ArrayList<L2RichElementTpl<?>>();

	private boolean constituted = false;

	public RichSelectionTpl(String id, String title, Image image, L2RichLengthTpl<?> length) {
		super(id, title, image, length);
	}

	/**
	 * Synchronized so that constitute() runs at most once, even when several threads ask for the
	 * templates at the same time.
	 */
	synchronized Map<L2RichElementTpl<?>, L2RichAttributes> getElementTemplates() {
		if(!constituted) {
			constitute();
			constituted = true;
		}
		return elementTemplates;
	}

	@Override
	public Set<L2RichElementTpl<?>> getChildren() {
		// Goes through getElementTemplates, so this call triggers constitution, whereas
		// getChildrenList does not.
		return getElementTemplates().keySet();
	}

	@Override
	public List<L2RichElementTpl<?>> getChildrenList() {
		return Collections.unmodifiableList(children);
	}

	public void addElementTemplate(L2RichElementTpl<?> elementTemplate) {
		// Defaults to mandatory and not lazy.
		addElementTemplate(elementTemplate, true);
	}

	public void addElementTemplate(L2RichElementTpl<?> elementTemplate, boolean mandatory) {
		addElementTemplateInternal(elementTemplate, mandatory, false);
	}

	public void addLazyElementTemplate(L2RichElementTpl<?> elementTemplate) {
		addLazyElementTemplate(elementTemplate, true);
	}

	public void addLazyElementTemplate(L2RichElementTpl<?> elementTemplate, boolean mandatory) {
		boolean lazy = true;
		// Lazy reading is refused for an element that is both invisible and late-binding in
		// length; a warning is logged and the element is added as non-lazy.
		if (!elementTemplate.isVisible() && elementTemplate.getLengthTpl().isLateBinding()) {
			LOGGER.warn(Messages.getString("LAZY_FLAG_NOT_VALID_ON_INVISIBLE_LATE_BINDING_LENGTH_ELEMENTS"),
					this.getClass().getSimpleName(), elementTemplate.getClass().getSimpleName());
			lazy = false;
		}
		addElementTemplateInternal(elementTemplate, mandatory, lazy);
	}

	void addElementTemplateInternal(L2RichElementTpl<?> elementTemplate, boolean mandatory, boolean lazy) {
		// Refused elements are only logged, not thrown, so they appear in neither the map nor the
		// list.
		if (elementTemplate.getLengthTpl() instanceof NoLengthTpl) {
			LOGGER.error(Messages.getString("NO_LENGTH_ELEMENTS_NOT_ALLOWED_AS_CONTAINER_CHILDS"),
					elementTemplate.getClass().getSimpleName(), this.getClass().getSimpleName());
		} else {
			elementTemplates.put(elementTemplate, new NoOffsetAttributes(mandatory, lazy));
			children.add(elementTemplate);
		}
	}

}
