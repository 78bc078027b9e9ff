package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.structure.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichExpressionTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.structure.rich.attributes.FixOffsetAttributes;
import de.obvitix.lookup2.parsers.impl.structure.rich.attributes.OffsetAttributes;
import de.obvitix.lookup2.parsers.impl.structure.rich.attributes.VariableOffsetAttributes;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * Generic representation of L2Element templater encoding the element structure.
 * Offset information is supported optionally.
 */
public abstract class RichRecordTpl extends AbstractRichRecordTpl<RichRecord> {

	private static final CdoLogger LOGGER = new CdoLogger("System");
	
	/**
	 * Calls constitute() once, on first access, so subclasses register their sub-elements lazily;
	 * templates added after that first call are appended directly to the list.
	 */
	List<RichElementAttributeSet<OffsetAttributes>> getElementTemplates() {
		// The flag is set only after constitute() returns, so an exception inside it leaves the
		// flag false and the next access runs constitute() again, re-adding whatever was
		// registered before the failure.
		if(!constituted) {
			constitute();
			constituted = true;
		}
		return elementTemplates;
	}

	/**
	 * Kept in insertion order, which is the order sub-elements were registered; duplicates are not
	 * filtered out.
	 */
	private List<RichElementAttributeSet<OffsetAttributes>> elementTemplates = new ArrayList<>();
	
	private boolean constituted = false;

	public RichRecordTpl(String id, String title, Image image, L2RichLengthTpl<?> length) {
		super(id, title, image, length);
	}
	
	/**
	 * Add the template for a sub-element, which is supposed to be parsed at the
	 * first data byte.
	 * 
	 * @param elementTemplate
	 *            the sub-element template
	 */
	public void addElementTemplate(L2RichElementTpl<?> elementTemplate) {
		// Shorthand for a mandatory, non-lazy sub-element at offset 0.
		addElementTemplate(elementTemplate, true);
	}
	
	/**
	 * Add the template for a sub-element, which is supposed to be parsed at the
	 * first data byte.
	 * 
	 * @param elementTemplate
	 *            the sub-element template
	 * @param mandatory
	 *            whether the element is to be considered mandatory
	 */
	public void addElementTemplate(L2RichElementTpl<?> elementTemplate, boolean mandatory) {
		// Offset 0 means the first data byte of the record.
		addElementTemplateInternal(0, elementTemplate, mandatory, false);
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
	 * first data byte.
	 * 
	 * @param elementTemplate
	 *            the sub-element template
	 */
	public void addLazyElementTemplate(L2RichElementTpl<?> elementTemplate) {
		addLazyElementTemplate(elementTemplate, true);
	}
	
	/**
	 * Add the template for a sub-element, which is supposed to be parsed at the
	 * first data byte.
	 * 
	 * @param elementTemplate
	 *            the sub-element template
	 * @param mandatory
	 *            whether the element is to be considered mandatory
	 */
	public void addLazyElementTemplate(L2RichElementTpl<?> elementTemplate, boolean mandatory) {
		// Laziness is requested but may be withdrawn below.
		boolean lazy = true;
		// An invisible element whose length binds late cannot be deferred, so the flag is dropped
		// with a warning and the element is still added, read eagerly.
		if(!elementTemplate.isVisible() && elementTemplate.getLengthTpl().isLateBinding()) {
			LOGGER.warn(Messages.getString("LAZY_FLAG_NOT_VALID_ON_INVISIBLE_LATE_BINDING_LENGTH_ELEMENTS"),
					getClass().getSimpleName(), elementTemplate.getClass().getSimpleName());
			lazy = false;
		}
		addElementTemplateInternal(0, elementTemplate, mandatory, lazy);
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
	 * Common sink for all fixed-offset registrations, including offset 0.
	 */
	void addElementTemplateInternal(long fixOffset, L2RichElementTpl<?> elementTemplate, boolean mandatory, boolean lazy) {
		
		elementTemplates.add(new RichElementAttributeSet<OffsetAttributes>(
				elementTemplate, new FixOffsetAttributes(fixOffset, mandatory, lazy)));
	}
	
	/**
	 * Common sink for all expression-offset registrations; the expression is kept as given and
	 * evaluated later.
	 */
	void addElementTemplateInternal(L2RichExpressionTpl varOffset, L2RichElementTpl<?> elementTemplate,
			boolean mandatory, boolean lazy) {
		
		elementTemplates.add(new RichElementAttributeSet<OffsetAttributes>(
				elementTemplate, new VariableOffsetAttributes(varOffset, mandatory, lazy)));
	}
}
