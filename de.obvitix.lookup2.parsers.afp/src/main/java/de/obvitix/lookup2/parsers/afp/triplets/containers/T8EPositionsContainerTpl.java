/*
 * Defines a container that is not shown as visible and whose only child template is the T.8E
 * position record. instantiate returns a plain RichContainer, and InnerLengthTpl supplies the
 * length.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T8EPositionTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class T8EPositionsContainerTpl extends RichContainerTpl {

	
	public static final T8EPositionsContainerTpl INSTANCE = new T8EPositionsContainerTpl();
	
	
	public T8EPositionsContainerTpl() {
		super("T.8E Positions Container", null, 
				Icons.TRIPLET_CONTAINER.getImage(),(L2RichLengthTpl)InnerLengthTpl.INSTANCE);
		setVisible(false);
	}

	public void constitute() {
		// This is the only child template, so to accept another record type here, add another
		// addElementTemplate call.
		addElementTemplate(T8EPositionTpl.INSTANCE,false);
	}
	

	@Override
	public RichContainer instantiate(L2ParentElement baseElement) {
		return new RichContainer(baseElement, this);
	}
	
}
