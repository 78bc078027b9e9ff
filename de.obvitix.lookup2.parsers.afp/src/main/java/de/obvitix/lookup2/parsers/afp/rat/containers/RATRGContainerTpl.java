package de.obvitix.lookup2.parsers.afp.rat.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.rat.records.RepeatingGroupTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * RAT repeating group container template class
 * <p>
 * This class is used in the RAT table to handle RATRG
 * 
 * 
 */
public class RATRGContainerTpl extends RichContainerTpl {

	/** the single instance of this template object **/
	public static final RATRGContainerTpl INSTANCE = new RATRGContainerTpl();

	/**
	 * default
	 */
	public RATRGContainerTpl() {
		// A remaining-length container takes up whatever bytes its parent has left, so it holds as
		// many repeating groups as fit.
		super("RATRG", null, Icons.RAT_CONTAINER.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE); //$NON-NLS-1$
		
		// The container is hidden, so its repeating groups appear directly under the parent in the
		// view.
		setVisible(false);
	}
	
	@Override
	public void constitute() {
		addElementTemplate(RepeatingGroupTpl.INSTANCE);
	}
	
	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new RichContainer(parentElement, this);
	}

}
