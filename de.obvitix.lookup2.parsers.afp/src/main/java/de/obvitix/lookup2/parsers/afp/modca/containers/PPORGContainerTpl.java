/*
 * Describes a hidden container for the PPO repeating groups: it takes the remaining length, admits
 * only PPORGTpl children and is represented by a plain RichContainerContext.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.records.PPORGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * PPO Repeating Groups Container Template
 */
public class PPORGContainerTpl extends RichContainerTpl {

	/** The static <em>PPO Repeating Groups Container Template</em> instance. */
	public static final PPORGContainerTpl INSTANCE = new PPORGContainerTpl();

	public PPORGContainerTpl() {
		// With RemainingLengthTpl, the container spans whatever bytes are left, and these bytes
		// are split into PPORGTpl records.
		super("PPO Repeating Groups", null, Icons.SF_GROUP.getImage(), (L2RichLengthTpl)RemainingLengthTpl.INSTANCE);

		// Starts hidden, as the trailing remark notes.
		setVisible(false); //initially
	}

	/** {@inheritDoc} */
	public void constitute() {
		addElementTemplate(PPORGTpl.INSTANCE);
	}

	/** {@inheritDoc} */
	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new RichContainerContext(parentElement, this);
	}

}
