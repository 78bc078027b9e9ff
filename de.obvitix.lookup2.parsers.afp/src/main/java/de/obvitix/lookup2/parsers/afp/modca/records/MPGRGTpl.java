/*
 * Defines the template for one Map Page repeating group, whose length is not read from a field
 * inside the group but from the variable MPGRGLengthValue through a length expression; its body is
 * the MPG triplet container, and each instance is an MPGRG.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.containers.MPGTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class MPGRGTpl extends RichRecordTpl {
	/** singleton instance */
	public static final MPGRGTpl INSTANCE;
	
	static {
		INSTANCE = new MPGRGTpl();
	}

	public MPGRGTpl() {
		super(
				"MPG Repeating Group"
				, null
				, Icons.REPETITION.getImage()
				, (L2RichLengthTpl)new LengthExpressionTpl(
						new VariableExTpl("MPGRGLengthValue")
				)
			);
	}

	public void constitute() {
		addElementTemplate(MPGTripletContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new MPGRG(parentElement, this);
	}
}
