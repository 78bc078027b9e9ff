/*
 * Describes a hidden PTCS container that takes up the remaining length of its parent and whose
 * children may be CSI records, UCT text or free text. instantiate creates a PTCSContainer, so
 * every container built from this template reads its content from the joined PTX data.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.records.CSIRecordTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.FreeTextTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.UCTTextTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class PTCSContainerTpl extends RichContainerTpl {

	public PTCSContainerTpl() {
		super("PTCS Container", null, Icons.PTOCA_SDF_CONTAINER.getImage(),
				RemainingLengthTpl.INSTANCE);
		setVisible(false);
	}

	@Override
	public void constitute() {
		// constitute registers the three child templates that may occur inside the container.
		addElementTemplate(CSIRecordTpl.INSTANCE);
		addElementTemplate(UCTTextTpl.INSTANCE);
		addElementTemplate(FreeTextTpl.INSTANCE);
	}

	@Override
	public RichContainer instantiate(final L2ParentElement parentElement) {
		return new PTCSContainer(parentElement, this);
	}

	/**
	 * Shared single instance that other templates reference.
	 */
	static public final PTCSContainerTpl INSTANCE = new PTCSContainerTpl();

}
