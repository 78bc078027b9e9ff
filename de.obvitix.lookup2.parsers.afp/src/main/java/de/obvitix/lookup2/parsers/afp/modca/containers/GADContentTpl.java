/*
 * Describes the segments node that GADContent instantiates. Unlike the other container templates
 * shown, it uses NoLengthTpl and adds no structured-field id check. Its only child template is
 * GDOContainerTpl, matching the GDOContainer class that GADContent.update passes on when it
 * rebuilds the fields.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.goca.containers.GDOContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLengthTpl;

public class GADContentTpl extends RichContainerTpl {

	public final static GADContentTpl INSTANCE = new GADContentTpl();

	public GADContentTpl() {
		super("Segments", null, Icons.SF_GROUP.getImage(), NoLengthTpl.INSTANCE);
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	@Override
	public void constitute() {
		addElementTemplate(GDOContainerTpl.INSTANCE);
	}

	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		return new GADContent(parent, this);
	}

}
