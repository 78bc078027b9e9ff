package de.obvitix.lookup2.parsers.afp.rat.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.rat.fields.LCIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * RAT TV30 font LCID container template class
 * <p>
 * This class holds the LCID entries of a TV30 font triplet
 * 
 * 
 */
public class TV30FontLCIDContainerTpl extends RichContainerTpl {
	
	/** the single instance of this template object **/
	public final static TV30FontLCIDContainerTpl INSTANCE = new TV30FontLCIDContainerTpl();
	
	/**
	 * default
	 */
	public TV30FontLCIDContainerTpl() {
		// This container takes up the remaining bytes of the TV30 font triplet, so it holds as
		// many LCID entries as fit.
		super("TV30LCID", null, Icons.RAT_CONTAINER.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);  //$NON-NLS-1$
		
		// Hidden, so the LCID entries appear directly under the triplet.
		setVisible(false);
	}

	@Override
	public void constitute() {
		addElementTemplate(LCIDTpl.INSTANCE);
	}
	
	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new RichContainer(parentElement, this);
	}
	
}
