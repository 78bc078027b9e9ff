/*
 * Defines a hidden record template for character-attribute defaults that is chosen only when the
 * SCDMask variable holds 0xE000. Its field list is the shortest among these templates: two
 * positions, cell width, cell height and direction. The constructor installs the name, icon,
 * length template and mask check, constitute registers the fields, and instantiate produces a
 * RichRecord for a parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAXPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAYPOSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributesE000Tpl extends RichRecordTpl {
	
	/**
	 * Single shared template object, created at class load time.
	 */
	public static final SCDCharacterAttributesE000Tpl INSTANCE = new SCDCharacterAttributesE000Tpl(); 
	
	public SCDCharacterAttributesE000Tpl() {
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		
		//Only applies when the SCD mask is 0xE000.
		addCheck(new CheckExpressionMatch(
				0,
				new VariableExTpl("SCDMask"),
				ValueFactory.createValue(0xE000)
				));
	}

	/**
	 * Field templates are registered here, not in the constructor. Unlike the 0xE400 template, no
	 * trailing placeholder is added.
	 */
	public void constitute() {
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		
		addElementTemplate(CELLWITpl.INSTANCE);
		addElementTemplate(CELLHITpl.INSTANCE);
		addElementTemplate(DIRECTIONTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
