package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpressionTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.attributes.FixOffsetAttributes;
import de.obvitix.lookup2.parsers.impl.rich.attributes.NoOffsetAttributes;
import de.obvitix.lookup2.parsers.impl.rich.attributes.VariableOffsetAttributes;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.swt.graphics.Image;

/**
 * Record template whose children keep insertion order; a child may appear more than once because
 * the list does no dedup.
 */
public abstract class RichRecordTpl extends AbstractRichRecordTpl<RichRecord> {

	private static final CdoLogger LOGGER = new CdoLogger("System");

	private List<RichElementAttributeSet> elementTemplates = new ArrayList<RichElementAttributeSet>();

	private boolean constituted = false;

	public RichRecordTpl(String id, String title, Image image, L2RichLengthTpl<?> length) {
		super(id, title, image, length);
	}

	/**
	 * constitute() runs once, on first access, so subclasses can register their children there;
	 * later calls reuse the list. Templates are shared by every read job, so one fills it at a time.
	 */
	public synchronized List<RichElementAttributeSet> getElementTemplates() {
		if(!constituted) {
			constitute();
			constituted = true;
		}
		return elementTemplates;
	}

	@Override
	public Set<L2RichElementTpl<?>> getChildren() {
		// Collecting to a set drops duplicate element templates and the order; use getChildrenList
		// for the sequence.
		return getElementTemplates().stream().map(RichElementAttributeSet::getElement).collect(Collectors.toSet());
	}

	@Override
	public List<L2RichElementTpl<?>> getChildrenList() {
		List<L2RichElementTpl<?>> result = new ArrayList<>();
		for(RichElementAttributeSet richElementAttributeSet : getElementTemplates()) {
			result.add(richElementAttributeSet.getElement());
		}
		return result;
	}

	public void addElementTemplate(L2RichElementTpl<?> elementTemplate) {
		addElementTemplate(elementTemplate, true);
	}

	public void addElementTemplate(L2RichElementTpl<?> elementTemplate, boolean mandatory) {
		addElementTemplateInternal(elementTemplate, mandatory, false);
	}

	public void addLazyElementTemplate(L2RichElementTpl<?> elementTemplate) {
		addLazyElementTemplate(elementTemplate, true);
	}

	/**
	 * A lazy request is turned down for an element that is invisible and whose length binds late;
	 * it is logged and stored as non-lazy.
	 */
	public void addLazyElementTemplate(L2RichElementTpl<?> elementTemplate, boolean mandatory) {
		boolean lazy = true;
		if (!elementTemplate.isVisible() && elementTemplate.getLengthTpl().isLateBinding()) {
			LOGGER.warn(Messages.getString("LAZY_FLAG_NOT_VALID_ON_INVISIBLE_LATE_BINDING_LENGTH_ELEMENTS"),
					this.getClass().getSimpleName(), elementTemplate.getClass().getSimpleName());
			lazy = false;
		}
		addElementTemplateInternal(elementTemplate, mandatory, lazy);
	}

	void addElementTemplateInternal(L2RichElementTpl<?> elementTemplate, boolean mandatory, boolean lazy) {
		elementTemplates.add(new RichElementAttributeSet(elementTemplate, new NoOffsetAttributes(mandatory, lazy)));
	}

	/**
	 * Add the template for a sub-element, which is supposed to be parsed at the
	 * given left offset.
	 * 
	 * @param fixOffset
	 *            offset in bytes
	 * @param elementTemplate
	 *            the sub-element template
	 */
	public void addElementTemplate(long fixOffset, L2RichElementTpl<?> elementTemplate) {
		// Shorthand for a mandatory, non-lazy sub-element at the given fixed offset.
		addElementTemplate(fixOffset, elementTemplate, true);
	}

	/**
	 * Add the template for a sub-element, which is supposed to be parsed at the
	 * given left offset.
	 * 
	 * @param fixOffset
	 *            offset in bytes
	 * @param elementTemplate
	 *            the sub-element template
	 * @param mandatory
	 *            whether the element is to be considered mandatory
	 */
	public void addElementTemplate(long fixOffset, L2RichElementTpl<?> elementTemplate, boolean mandatory) {
		addElementTemplateInternal(fixOffset, elementTemplate, mandatory, false);
	}

	/**
	 * Add the template for a sub-element, which is supposed to be parsed at the
	 * relative offset given by the second parameter.
	 * 
	 * @param varOffset
	 *            formula providing the variable offset relative to the first
	 *            data byte.
	 * @param elementTemplate
	 *            the sub-element template
	 */
	public void addElementTemplate(L2RichExpressionTpl varOffset, L2RichElementTpl<?> elementTemplate) {
		// Shorthand for a mandatory, non-lazy sub-element at an offset computed from the
		// expression.
		addElementTemplate(varOffset, elementTemplate, true);
	}

	/**
	 * Add the template for a sub-element, which is supposed to be parsed at the
	 * relative offset given by the second parameter.
	 * 
	 * @param varOffset
	 *            formula providing the variable offset relative to the first
	 *            data byte.
	 * @param elementTemplate
	 *            the sub-element template
	 * @param mandatory
	 *            whether the element is to be considered mandatory
	 */
	public void addElementTemplate(L2RichExpressionTpl varOffset, L2RichElementTpl<?> elementTemplate, boolean mandatory) {
		addElementTemplateInternal(varOffset, elementTemplate, mandatory, false);
	}

	/**
	 * Add the template for a sub-element, which is supposed to be parsed at the
	 * given left offset.
	 * 
	 * @param fixOffset
	 *            offset in bytes
	 * @param elementTemplate
	 *            the sub-element template
	 */
	public void addLazyElementTemplate(long fixOffset, L2RichElementTpl<?> elementTemplate) {
		addLazyElementTemplate(fixOffset, elementTemplate, true);
	}

	/**
	 * Add the template for a sub-element, which is supposed to be parsed at the
	 * given left offset.
	 * 
	 * @param fixOffset
	 *            offset in bytes
	 * @param elementTemplate
	 *            the sub-element template
	 * @param mandatory
	 *            whether the element is to be considered mandatory
	 */
	public void addLazyElementTemplate(long fixOffset, L2RichElementTpl<?> elementTemplate, boolean mandatory) {
		// Same downgrade rule as the offset-0 variant: an invisible late-binding element is always
		// read eagerly.
		boolean lazy = true;
		if(!elementTemplate.isVisible() && elementTemplate.getLengthTpl().isLateBinding()) {
			LOGGER.warn(Messages.getString("LAZY_FLAG_NOT_VALID_ON_INVISIBLE_LATE_BINDING_LENGTH_ELEMENTS"),
					getClass().getSimpleName(), elementTemplate.getClass().getSimpleName());
			lazy = false;
		}
		addElementTemplateInternal(fixOffset, elementTemplate, mandatory, lazy);
	}

	/**
	 * Add the template for a sub-element, which is supposed to be parsed at the
	 * relative offset given by the second parameter.
	 * 
	 * @param varOffset
	 *            formula providing the variable offset relative to the first
	 *            data byte.
	 * @param elementTemplate
	 *            the sub-element template
	 */
	public void addLazyElementTemplate(L2RichExpressionTpl varOffset, L2RichElementTpl<?> elementTemplate) {
		addLazyElementTemplate(varOffset, elementTemplate, true);
	}

	/**
	 * Add the template for a sub-element, which is supposed to be parsed at the
	 * relative offset given by the second parameter.
	 * 
	 * @param varOffset
	 *            formula providing the variable offset relative to the first
	 *            data byte.
	 * @param elementTemplate
	 *            the sub-element template
	 * @param mandatory
	 *            whether the element is to be considered mandatory
	 */
	public void addLazyElementTemplate(L2RichExpressionTpl varOffset, L2RichElementTpl<?> elementTemplate, boolean mandatory) {
		// Same downgrade rule as the other lazy variants, applied to an expression offset.
		boolean lazy = true;
		if(!elementTemplate.isVisible() && elementTemplate.getLengthTpl().isLateBinding()) {
			LOGGER.warn(Messages.getString("LAZY_FLAG_NOT_VALID_ON_INVISIBLE_LATE_BINDING_LENGTH_ELEMENTS"),
					getClass().getSimpleName(), elementTemplate.getClass().getSimpleName());
			lazy = false;
		}
		addElementTemplateInternal(varOffset, elementTemplate, mandatory, lazy);
	}

	/**
	 * Common sink for all fixed-offset registrations.
	 */
	void addElementTemplateInternal(long fixOffset, L2RichElementTpl<?> elementTemplate, boolean mandatory, boolean lazy) {
		
		elementTemplates.add(new RichElementAttributeSet(
				elementTemplate, new FixOffsetAttributes(fixOffset, mandatory, lazy)));
	}

	/**
	 * Common sink for all expression-offset registrations; the expression is kept as given and
	 * evaluated later.
	 */
	void addElementTemplateInternal(L2RichExpressionTpl varOffset, L2RichElementTpl<?> elementTemplate,
			boolean mandatory, boolean lazy) {
		
		elementTemplates.add(new RichElementAttributeSet(
				elementTemplate, new VariableOffsetAttributes(varOffset, mandatory, lazy)));
	}
}
