/*
 * Template for one MCF-1 repeating group. It holds a local ID, a placeholder, a section ID,
 * another placeholder, then the coded font, code page and character set names and a character
 * rotation field. instantiate returns MCF1RG, which reads those names after parsing.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.CFLidTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.CFNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.CPNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.CharRotTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.FCSNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SectidTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class MCF1RGTpl extends RichRecordTpl {

	public static final MCF1RGTpl INSTANCE = new MCF1RGTpl();

	public MCF1RGTpl() {

		// The group length is taken from the expression variable MCF1RGLengthValue rather than
		// being fixed.
		super("MCF-1 Repeating Group", null, Icons.REPETITION.getImage(), new LengthExpressionTpl(new VariableExTpl("MCF1RGLengthValue")));
	}

	@Override
	public void constitute() {

		addElementTemplate(CFLidTpl.INSTANCE);

		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);

		addElementTemplate(SectidTpl.INSTANCE);

		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);

		addElementTemplate(CFNameTpl.INSTANCE);

		addElementTemplate(CPNameTpl.INSTANCE);

		addElementTemplate(FCSNameTpl.INSTANCE);

		// Unlike the other fields, the rotation template is added with false as the second
		// argument.
		addElementTemplate(CharRotTpl.INSTANCE, false);

	}

	@Override
	public RichRecord instantiate(final L2ParentElement pParent) {
		return new MCF1RG(pParent, this);
	}

}
