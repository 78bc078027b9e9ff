/*
 * Defines a hidden template for character-attribute defaults records, chosen only when the SCDMask
 * variable holds 0xF000. Its fields are the two positions, cell width, cell height, direction and
 * PREC, with no GSCSLCID and no placeholder. The constructor supplies the name, icon, length
 * template and check. constitute registers the fields, and instantiate creates a RichRecord under
 * a parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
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

public class SCDCharacterAttributesF000Tpl extends RichRecordTpl {
	
	/**
	 * Single shared instance, created when the class is first initialised.
	 */
	public static final SCDCharacterAttributesF000Tpl INSTANCE = new SCDCharacterAttributesF000Tpl(); 
	
	public SCDCharacterAttributesF000Tpl() {
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		
		//Only applies when the SCD mask is 0xF000.
		addCheck(new CheckExpressionMatch(
				0,
				new VariableExTpl("SCDMask"),
				ValueFactory.createValue(0xF000)
				));
	}

	/**
	 * Registers the fields in this sequence; reordering the calls changes the order of the child
	 * templates.
	 */
	public void constitute() {
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		
		addElementTemplate(CELLWITpl.INSTANCE);
		addElementTemplate(CELLHITpl.INSTANCE);
		addElementTemplate(DIRECTIONTpl.INSTANCE);
		
		// PREC comes after direction and is the last field for this mask.
		addElementTemplate(PRECTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
