/*
 * Groups the four keyword records 70 to 73 under one container that is not shown as visible.
 * constitute registers them, and instantiate wraps each parsed occurrence in a plain RichContainer
 * bound to this template. No check or extra read step is added, so all behavior comes from
 * RichContainerTpl and the inner length template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T71Keyword70Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T71Keyword71Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T71Keyword72Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T71Keyword73Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class T71KeywordsContainerTpl extends RichContainerTpl {

	
	public static final T71KeywordsContainerTpl INSTANCE = new T71KeywordsContainerTpl();
	
	
	public T71KeywordsContainerTpl() {
		// The container name is the first argument, and null fills the slot where the color
		// triplet passes its descriptive name.
		super("T.71 Keywords Container", null, 
				Icons.TRIPLET_CONTAINER.getImage(),(L2RichLengthTpl)InnerLengthTpl.INSTANCE);
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(T71Keyword70Tpl.INSTANCE,false);
		addElementTemplate(T71Keyword71Tpl.INSTANCE,false);
		addElementTemplate(T71Keyword72Tpl.INSTANCE,false);
		addElementTemplate(T71Keyword73Tpl.INSTANCE,false);
	}
	

	@Override
	public RichContainer instantiate(L2ParentElement baseElement) {
		// A plain RichContainer is enough here because no charset scan is needed for keywords.
		return new RichContainer(baseElement, this);
	}
	
}
