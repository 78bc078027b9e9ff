package de.obvitix.lookup2.parsers.afp.rat.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * RAT abstract triplet container template class
 * <p>
 * This class marks the location where TRIPLET types are differentiated  
 * 
 * 
 */
public class RATTVContainerTpl extends RichContainerTpl {
	
	/** the single instance of this template object **/
	public final static RATTVContainerTpl INSTANCE = new RATTVContainerTpl();
	
	/**
	 * default
	 */
	public RATTVContainerTpl() {
		// The triplet area runs to the end of its parent, and each child container selects its
		// triplet set from the table type.
		super("RATTV", null, Icons.RAT_CONTAINER.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);  //$NON-NLS-1$
		
		setVisible(false);
	}


	@Override
	public void constitute() {
		// Only one of these containers matches, because each checks a different RAT_Table_Type
		// value (2, 3 or 4).
		addElementTemplate(TVFontContainerTpl.INSTANCE);
		addElementTemplate(TVCMRContainerTpl.INSTANCE);
		
		addElementTemplate(TVObjectContainerTpl.INSTANCE);
	}
	
	
	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new RichContainer(parentElement, this);
	}
}
