/*
 * Describes one "MPS Repeating Group": four placeholder bytes followed by the page segment name
 * field. Each parsed group is built as an MPSRG, whose afterRead registers the mapping.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.PsegNameTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class MPSRGTpl extends RichRecordTpl {
	public static final MPSRGTpl INSTANCE = new MPSRGTpl();

	public MPSRGTpl() {
		// The size is not fixed; it is evaluated from the variable "MPSRGLengthValue". MPSTpl
		// reads an MPSRGLengthTpl field before its group container.
		super("MPS Repeating Group", null, Icons.REPETITION.getImage(),
				(L2RichLengthTpl) new LengthExpressionTpl(new VariableExTpl("MPSRGLengthValue")));
	}

	public void constitute() {
		// Four leading bytes are read as an unnamed placeholder so the name field starts after
		// them.
		this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
		this.addElementTemplate(PsegNameTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		return new MPSRG(parent, this);
	}

}
