package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.structure.L2RichAttributes;
import de.obvitix.lookup2.parsers.api.structure.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.structure.rich.attributes.NoOffsetAttributes;
import de.obvitix.lookup2.parsers.impl.structure.rich.lengths.NoLengthTpl;

import java.util.Map;
import java.util.TreeMap;

import org.eclipse.swt.graphics.Image;

/**
 * Generic representation of L2Element select whose actual length as
 * well as actual instance template is decided through the testing
 * application of fingerprints among the given element templates.
 * All elements are sought for at offset 0.
 * 
 * @see RichSelection
 * 
 */
public abstract class RichSelectionTpl extends AbstractRichRecordTpl<RichSelection> {

	private static final CdoLogger LOGGER = new CdoLogger("System");

	/**
	 * Runs constitute() once, on first access; the flag is set only after it returns without
	 * throwing.
	 */
	Map<L2RichElementTpl<?>, L2RichAttributes> getElementTemplates() {
		if(!constituted) {
			constitute();
			constituted = true;
		}
		return elementTemplates;
	}

	private boolean constituted = false;
	/**
	 * A TreeMap fixes the order in which candidates are tested, and therefore which one wins a
	 * tie. Its keys must be mutually comparable, and a template that compares equal to an existing
	 * one replaces that entry's attributes.
	 */
	private Map<L2RichElementTpl<?>, L2RichAttributes> elementTemplates = new TreeMap<L2RichElementTpl<?>, L2RichAttributes>();
	
	public RichSelectionTpl(String id, String title, Image image, L2RichLengthTpl<?> length) {
		super(id, title, image, length);
	}
	
	/**
	 * Add the template for a sub-element, which will be parsed immediately
	 * if the current selections reads it mandatory.
	 * 
	 * @param elementTemplate
	 *            the sub-element template
	 */
	public void addElementTemplate(L2RichElementTpl<?> elementTemplate) {
		addElementTemplate(elementTemplate, true);
	}
	
	/**
	 * Add the template for a sub-element, which will be parsed immediately
	 * if the current selections reads it mandatory.
	 * 
	 * @param elementTemplate
	 *            the sub-element template
	 * @param mandatory
	 *            whether the element is to be considered mandatory
	 */
	public void addElementTemplate(L2RichElementTpl<?> elementTemplate, boolean mandatory) {
		addElementTemplateInternal(elementTemplate, mandatory, false);
	}
	
	/**
	 * Add the template for a sub-element, which will be parsed lazily
	 * if the current selection reads it.
	 * 
	 * @param elementTemplate
	 *            the sub-element template
	 */
	public void addLazyElementTemplate(L2RichElementTpl<?> elementTemplate) {
		addLazyElementTemplate(elementTemplate, true);
	}
	
	/**
	 * Add the template for a sub-element, which will be parsed lazily
	 * if the current selection reads it.
	 * 
	 * @param elementTemplate
	 *            the sub-element template
	 * @param mandatory
	 *            whether the element is to be considered mandatory
	 */
	public void addLazyElementTemplate(L2RichElementTpl<?> elementTemplate, boolean mandatory) {
		boolean lazy = true;
		// An invisible late-binding element cannot be deferred, so it is registered with laziness
		// turned off and a warning is logged.
		if(!elementTemplate.isVisible() && elementTemplate.getLengthTpl().isLateBinding()) {
			LOGGER.warn(Messages.getString("LAZY_FLAG_NOT_VALID_ON_INVISIBLE_LATE_BINDING_LENGTH_ELEMENTS"),
					getClass().getSimpleName(), elementTemplate.getClass().getSimpleName());
			lazy = false;
		}
		addElementTemplateInternal(elementTemplate, mandatory, lazy);
	}

	void addElementTemplateInternal(L2RichElementTpl<?> elementTemplate, boolean mandatory, boolean lazy) {
		
		// A candidate without a length cannot advance the read position, so it is rejected with an
		// error log and never added.
		if(elementTemplate.getLengthTpl() instanceof NoLengthTpl) {
			LOGGER.error(Messages.getString("NO_LENGTH_ELEMENTS_NOT_ALLOWED_AS_CONTAINER_CHILDS"),
					elementTemplate.getClass().getSimpleName(), getClass().getSimpleName());
			return;
		}
		
		// Candidates carry no offset because every one is tested at byte 0 of the selection.
		elementTemplates.put(elementTemplate, new NoOffsetAttributes(mandatory, lazy));
	}
}
