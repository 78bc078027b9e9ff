/*
 * Describes a hidden container that holds the PGP-2 repeating groups: it takes the remaining
 * length of its parent, admits only PGP2RGTpl children and is represented by a plain
 * RichContainerContext.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.records.PGP2RGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * PGP-2 Repeating Groups Container Template
 */
public class PGP2RGContainerTpl extends RichContainerTpl {

	/** The static <em>PGP-2 Repeating Groups Container Template</em> instance. */
	public static final PGP2RGContainerTpl INSTANCE = new PGP2RGContainerTpl();

	public PGP2RGContainerTpl() {
		// RemainingLengthTpl gives the container whatever length is left, so every remaining byte
		// is offered to the PGP2RGTpl children.
		super("PGP-2 Repeating Groups", null, Icons.SF_GROUP.getImage(), (L2RichLengthTpl)RemainingLengthTpl.INSTANCE);

		// Starts hidden; the trailing remark suggests visibility may change later.
		setVisible(false); //initially
	}
	
	/** {@inheritDoc} */
	public void constitute() {
		// PGP2RGTpl is the only child template, so each repeating group is parsed as one PGP2RG
		// record.
		addElementTemplate(PGP2RGTpl.INSTANCE);
	}
	
	/** {@inheritDoc} */
	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new RichContainerContext(parentElement, this);
	}

}
