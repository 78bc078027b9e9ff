/*
 * Template for link target containers, holding a TreeMap from order key to an element template
 * paired with offset attributes that links add while parsing. Entries come back in ascending key
 * order, so keys must be mutually comparable, and a repeated key replaces the earlier entry. Fixed
 * offsets and expression offsets are stored as different attribute types, both created with a true
 * flag and the given lazy flag. cleanAll removes the entries whose element template has been
 * consumed.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.structure.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichExpressionTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichLinkTargetContainerTpl;
import de.obvitix.lookup2.parsers.impl.structure.rich.attributes.FixOffsetAttributes;
import de.obvitix.lookup2.parsers.impl.structure.rich.attributes.OffsetAttributes;
import de.obvitix.lookup2.parsers.impl.structure.rich.attributes.VariableOffsetAttributes;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.swt.graphics.Image;

public abstract class RichLinkTargetContainerTpl extends AbstractRichRecordTpl<RichLinkTargetContainer> implements L2RichLinkTargetContainerTpl<RichLinkTargetContainer> {

	private Map<Comparable<?>, RichElementAttributeSet<OffsetAttributes>> elementTemplates = new TreeMap<>();
	private boolean constituted = false;

	public RichLinkTargetContainerTpl(final String id, final String title, final Image image, final L2RichLengthTpl<?> length) {
		super(id, title, image, length);
	}

	/**
	 * Hook run once, on the first getElementTemplates call; it is empty here and can be overridden
	 * by subclasses.
	 */
	@Override
	public void constitute() {

	}

	/**
	 * The returned values view is live, so later additions show up in it and cleanAll removals
	 * disappear from it.
	 */
	Collection<RichElementAttributeSet<OffsetAttributes>> getElementTemplates() {
		if (!this.constituted) {
			constitute();
			this.constituted = true;
		}
		return this.elementTemplates.values();
	}

	public void addElementTemplate(final Comparable<?> orderKey, final L2RichElementTpl<?> elementTemplate, final boolean lazy) {
		// Convenience form that registers the template at fixed offset zero.
		addElementTemplate(orderKey, 0l, elementTemplate, lazy);
	}

	@Override
	public void addElementTemplate(final Comparable<?> orderKey, final long fixOffset, final L2RichElementTpl<?> elementTemplate, final boolean lazy) {
		this.elementTemplates.put(orderKey, new RichElementAttributeSet<OffsetAttributes>(elementTemplate, new FixOffsetAttributes(fixOffset, true, lazy)));
	}

	@Override
	public void addElementTemplate(final Comparable<?> orderKey, final L2RichExpressionTpl varOffset, final L2RichElementTpl<?> elementTemplate, final boolean lazy) {
		this.elementTemplates.put(orderKey, new RichElementAttributeSet<OffsetAttributes>(elementTemplate, new VariableOffsetAttributes(varOffset, true, lazy)));
	}

	@SuppressWarnings("unchecked")
	void cleanAll(final List<?> consumedTemplates) {
		final Iterator<?> eTIterator = this.elementTemplates.entrySet().iterator();

		while (eTIterator.hasNext()) {
			final Map.Entry<?, RichElementAttributeSet<?>> eTEntry = (Map.Entry<?, RichElementAttributeSet<?>>) eTIterator.next();
			if (consumedTemplates.contains(eTEntry.getValue().getElement())) {
				eTIterator.remove();
			}
		}
	}

}
