package de.obvitix.lookup2.parsers.afp.rat.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.rat.fields.CMRRGFlagsTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.FontRGFlagsTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.ObjectRGFlagsTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * RAT repeating group flags container template class
 * <p>
 * This class holds the repeating group flags (font, CMR or object)
 * 
 * 
 */
public class RGFlagsContainerTpl extends RichContainerTpl {

	/** the single instance of this template object **/
	public static final RGFlagsContainerTpl INSTANCE = new RGFlagsContainerTpl();
	
	
	/**
	 * default
	 */
	public RGFlagsContainerTpl() {
		// The flags always take exactly two bytes, whichever flag layout matches.
		super("RGFlgs", null, Icons.RAT_CONTAINER.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);  //$NON-NLS-1$

		setVisible(false);
	}
	
	@Override
	public void constitute() {
		// Font, CMR and object flags are different readings of the same two bytes; the field
		// templates decide which one applies.
		addElementTemplate(FontRGFlagsTpl.INSTANCE);
		addElementTemplate(CMRRGFlagsTpl.INSTANCE);
		
		addElementTemplate(ObjectRGFlagsTpl.INSTANCE);
	}
	
	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new RichContainer(parentElement, this);
	}
}
