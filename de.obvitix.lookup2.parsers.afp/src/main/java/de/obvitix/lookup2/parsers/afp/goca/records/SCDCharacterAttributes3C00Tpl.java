/*
 * Describes a hidden "Defaults (Character Attributes)" record template that is matched when
 * SCDMask equals 0x3C00. It has the same three fields as the 0x3800 template (DIRECTIONTpl,
 * PRECTpl and GSCSLCIDTpl), plus a lazily added FIXLEN_4 placeholder at the end. Each call to
 * instantiate gives a new RichRecord that references this shared template.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCSLCIDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributes3C00Tpl extends RichRecordTpl {

	public static final SCDCharacterAttributes3C00Tpl INSTANCE = new SCDCharacterAttributes3C00Tpl();

	public SCDCharacterAttributes3C00Tpl() {
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// Compares the SCDMask variable with 0x3C00; any other value leaves this template
		// unmatched.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x3C00)));
	}

	/**
	 * The constructor adds no children; this method registers all four of them.
	 */
	public void constitute() {
		addElementTemplate(DIRECTIONTpl.INSTANCE);
		addElementTemplate(PRECTpl.INSTANCE);
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
		// The placeholder is registered through the lazy path and follows the three regular field
		// templates.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// Each call gives a separate RichRecord bound to the parent and to this template.
		return new RichRecord(parent, this);
	}

}
