/*
 * Defines a hidden character-attribute defaults template that is selected only when SCDMask equals
 * 0xF400. It uses the fields of the 0xF000 template (positions, cell width, cell height,
 * direction, PREC), followed by a lazily added PlaceholderTpl.FIXLEN_4. The constructor sets the
 * name, icon, length template and mask check. constitute registers the fields, and instantiate
 * creates the matching RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAXPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAYPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributesF400Tpl extends RichRecordTpl {
	
	/**
	 * Shared template instance, created once at class load.
	 */
	public static final SCDCharacterAttributesF400Tpl INSTANCE = new SCDCharacterAttributesF400Tpl(); 
	
	public SCDCharacterAttributesF400Tpl() {
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		
		//Only applies when the SCD mask is 0xF400.
		addCheck(new CheckExpressionMatch(
				0,
				new VariableExTpl("SCDMask"),
				ValueFactory.createValue(0xF400)
				));
	}

	/**
	 * Adds the fields in order. Like the 0xF000 template, it has no GSCSLCID, but it ends with a
	 * placeholder.
	 */
	public void constitute() {
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		
		addElementTemplate(CELLWITpl.INSTANCE);
		addElementTemplate(CELLHITpl.INSTANCE);
		addElementTemplate(DIRECTIONTpl.INSTANCE);
		
		// PREC follows direction, ahead of the trailing placeholder.
		addElementTemplate(PRECTpl.INSTANCE);
		
		// Uses the lazy registration method, unlike the fields above, and stays last in the list.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
