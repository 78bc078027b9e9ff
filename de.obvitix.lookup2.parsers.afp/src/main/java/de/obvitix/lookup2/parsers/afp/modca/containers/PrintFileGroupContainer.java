/*
 * Holds one parsed print file group and changes only its label, adding the long name of the BPF
 * record found beneath it.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.modca.records.BPF;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class PrintFileGroupContainer extends RichContainerContext {

	/**
	 * CTor
	 * @param parent
	 * @param tpl
	 */
	public PrintFileGroupContainer(L2ParentElement parent, RichContainerTpl tpl) {
		super(parent, tpl);
	}

	@Override
	public String getLabel() {
		// With no BPF found by findDown, or a null or empty long name, the base label is returned
		// unchanged; otherwise L and N give "L: N".
		BPF bpf = findDown(BPF.class);
		if( bpf != null && bpf.getLongName() != null && !bpf.getLongName().isEmpty()) {
			return super.getLabel() + ": " + bpf.getLongName();
		} else {
			return super.getLabel();
		}
	}
}
