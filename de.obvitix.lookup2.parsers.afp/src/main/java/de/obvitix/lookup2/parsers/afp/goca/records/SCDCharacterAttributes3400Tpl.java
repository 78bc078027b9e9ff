/*
 * Describes a hidden "Defaults (Character Attributes)" record template that is selected when
 * SCDMask equals 0x3400. Its children are DIRECTIONTpl and PRECTpl, followed by a FIXLEN_4
 * placeholder that is added lazily. One shared INSTANCE is built when the class loads, and
 * instantiate wraps each parent in a new RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributes3400Tpl extends RichRecordTpl {

	public static final SCDCharacterAttributes3400Tpl INSTANCE = new SCDCharacterAttributes3400Tpl();

	public SCDCharacterAttributes3400Tpl() {
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// The check matches SCDMask against 0x3400; the title and icon are the same as in the
		// other mask templates.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x3400)));
	}

	public void constitute() {
		addElementTemplate(DIRECTIONTpl.INSTANCE);
		addElementTemplate(PRECTpl.INSTANCE);
		// The placeholder goes through addLazyElementTemplate, unlike the two fields before it,
		// and it comes last.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// Every call returns a new RichRecord; no per-record state is kept on the template.
		return new RichRecord(parent, this);
	}

}
