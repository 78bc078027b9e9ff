/*
 * Describes one MMO repeating group. Its length comes from the MMORGLengthValue variable rather
 * than being fixed. Its fields are the overlay id, flags, a FIXLEN_2 placeholder and the overlay
 * name. Each group is built as an MMORG, which maps the id to an overlay after reading.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMOFlgsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.OVLNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.OVLidTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class MMORGTpl extends RichRecordTpl {

	public static final MMORGTpl INSTANCE = new MMORGTpl();

	public MMORGTpl() {
		// The group length is evaluated from the variable MMORGLengthValue, so that variable must
		// hold a value before each group is read.
		super("MMO Repeating Group", null, Icons.REPETITION.getImage(), //$NON-NLS-1$
			(L2RichLengthTpl) new LengthExpressionTpl(
				new VariableExTpl("MMORGLengthValue") //$NON-NLS-1$
			)
		);
	}

    /**
     * The field order must match the group bytes: id, flags, FIXLEN_2 placeholder, name. MMORG
     * looks up the id and name fields by template.
     */
    public void constitute() {
		addElementTemplate(OVLidTpl.INSTANCE);
		addElementTemplate(MMOFlgsTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(OVLNameTpl.INSTANCE);
	}

    /**
     * Builds an MMORG so that afterRead can create the overlay mapping.
     */
    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new MMORG(parent, this);
    }

}
