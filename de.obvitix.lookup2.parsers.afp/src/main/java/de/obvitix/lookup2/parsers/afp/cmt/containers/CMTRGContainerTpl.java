/*
 * Defines a hidden container template named "CMTRG" that groups the source RG and target RG record
 * templates and is sized by RemainingLengthTpl. instantiate creates a RichContainerContext, which
 * is assignable to RichContainer, for the given parent.
 */
package de.obvitix.lookup2.parsers.afp.cmt.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmt.records.SourceRGTpl;
import de.obvitix.lookup2.parsers.afp.cmt.records.TargetRGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * Hidden container holding the source and target RG records
 */
public class CMTRGContainerTpl extends RichContainerTpl {

	public static final CMTRGContainerTpl INSTANCE = new CMTRGContainerTpl();

	public CMTRGContainerTpl() {
		super("CMTRG", null, Icons.CMT_SDF_CONTAINER.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
	}

	public void constitute() {
		this.addElementTemplate(SourceRGTpl.INSTANCE);
		this.addElementTemplate(TargetRGTpl.INSTANCE);
	}

	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		// Unlike the other container templates here, which build a plain RichContainer, this one
		// builds a RichContainerContext.
		return new RichContainerContext(parent, this);
	}
}
