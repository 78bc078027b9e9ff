/*
 * Describes the body of a character-attributes defaults record: a shared, hidden template whose
 * children, once constitute has run, are four element templates in a fixed order. Each parsed
 * occurrence of the body becomes a plain RichRecord. SCDCharacterAttributesTpl places this
 * template right after its order code.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDCharacterAttributesMaskTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDFLAGSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDSetTpl;
import de.obvitix.lookup2.parsers.afp.goca.selections.SCDCharacterAttributesDataSelTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class SCDCharacterAttributesFieldsTpl extends RichRecordTpl {

	/**
	 * Single shared instance, the one SCDCharacterAttributesTpl.constitute adds as its second
	 * child.
	 */
	public static final SCDCharacterAttributesFieldsTpl INSTANCE = new SCDCharacterAttributesFieldsTpl();

	public SCDCharacterAttributesFieldsTpl() {
		// The length template comes from Constants.GOCA_DO_LENGTH, cast to L2RichLengthTpl, and
		// the second constructor argument is passed as null.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) Constants.GOCA_DO_LENGTH);
		setVisible(false);
	}

	public void constitute() {
		// SCDSetTpl is the only child added through addLazyElementTemplate. The outer
		// SCDCharacterAttributesTpl also runs a match check on this same field template, against
		// the value 0x02.
		addLazyElementTemplate(SCDSetTpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesMaskTpl.INSTANCE);
		addElementTemplate(SCDFLAGSTpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesDataSelTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}
}
