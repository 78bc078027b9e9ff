/*
 * Defines a hidden template for character-attribute defaults records that applies only when the
 * SCDMask variable equals 0xF800. It lists every field used by these templates (positions, cell
 * width, cell height, direction, PREC and GSCSLCID) but adds no placeholder. The constructor sets
 * the display name, icon, length template and mask check, constitute registers the fields, and
 * instantiate produces a RichRecord for a parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAXPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAYPOSTpl;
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

public class SCDCharacterAttributesF800Tpl extends RichRecordTpl {
	
	/**
	 * Shared instance created at class load time.
	 */
	public static final SCDCharacterAttributesF800Tpl INSTANCE = new SCDCharacterAttributesF800Tpl(); 
	
	public SCDCharacterAttributesF800Tpl() {
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		
		//Only applies when the SCD mask is 0xF800.
		addCheck(new CheckExpressionMatch(
				0,
				new VariableExTpl("SCDMask"),
				ValueFactory.createValue(0xF800)
				));
	}

	/**
	 * Registers the fields in this order; compared with 0xFC00, only the final lazy placeholder is
	 * missing.
	 */
	public void constitute() {
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		
		addElementTemplate(CELLWITpl.INSTANCE);
		addElementTemplate(CELLHITpl.INSTANCE);
		addElementTemplate(DIRECTIONTpl.INSTANCE);
		
		// PREC is placed between direction and GSCSLCID, the same order used by the 0xFC00
		// template.
		addElementTemplate(PRECTpl.INSTANCE);
		
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
