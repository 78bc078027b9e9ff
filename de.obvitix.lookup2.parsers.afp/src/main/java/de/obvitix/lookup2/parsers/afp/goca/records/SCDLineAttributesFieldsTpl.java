/*
 * Lays out the hidden body of the line-attributes defaults record: a lazily added SCDSet field,
 * the mask field, a flags field, and then a data selection. It is sized by
 * Constants.GOCA_DO_LENGTH rather than by the remaining length that the mask variants use.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDFLAGSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDLineAttributesMaskTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDSetTpl;
import de.obvitix.lookup2.parsers.afp.goca.selections.SCDLineAttributesDataSelTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class SCDLineAttributesFieldsTpl extends RichRecordTpl {
	public static final SCDLineAttributesFieldsTpl INSTANCE = new SCDLineAttributesFieldsTpl();
	
	public SCDLineAttributesFieldsTpl() {
		super("Defaults (Line Attributes)", null, Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		setVisible(false);
	}
	
	@Override
	public void constitute() {
		// SCDSetTpl is added with addLazyElementTemplate, while the other children are added
		// eagerly. The enclosing SCDLineAttributesTpl also tests an SCDSetTpl field in one of its
		// match checks.
		addLazyElementTemplate(SCDSetTpl.INSTANCE);
		// The mask field comes before the data selection. The variant templates test a variable
		// named SCDMask when matching, so that value has to be in place before the selection is
		// reached.
		addElementTemplate(SCDLineAttributesMaskTpl.INSTANCE);
		addElementTemplate(SCDFLAGSTpl.INSTANCE);
		addElementTemplate(SCDLineAttributesDataSelTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
