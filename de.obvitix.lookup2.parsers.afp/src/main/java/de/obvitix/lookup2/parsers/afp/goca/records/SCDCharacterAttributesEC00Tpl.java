/*
 * Defines a hidden character-attribute defaults template that applies only when SCDMask equals
 * 0xEC00. It lists positions, cell width, cell height, direction and GSCSLCID, then adds
 * PlaceholderTpl.FIXLEN_4 lazily. The constructor sets the name, icon, length template and mask
 * check. constitute then registers the fields, and instantiate wraps the template in a RichRecord
 * for a parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAXPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAYPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCSLCIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributesEC00Tpl extends RichRecordTpl {
	
	/**
	 * Shared template object, created once at class load time.
	 */
	public static final SCDCharacterAttributesEC00Tpl INSTANCE = new SCDCharacterAttributesEC00Tpl(); 
	
	public SCDCharacterAttributesEC00Tpl() {
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		
		//Only applies when the SCD mask is 0xEC00.
		addCheck(new CheckExpressionMatch(
				0,
				new VariableExTpl("SCDMask"),
				ValueFactory.createValue(0xEC00)
				));
	}

	/**
	 * Fields are added in sequence; the list equals that of the 0xE800 template plus the final
	 * placeholder.
	 */
	public void constitute() {
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		
		addElementTemplate(CELLWITpl.INSTANCE);
		addElementTemplate(CELLHITpl.INSTANCE);
		addElementTemplate(DIRECTIONTpl.INSTANCE);
		
		// GSCSLCID follows direction here; there is no PREC field for this mask.
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
		
		// Added with the lazy method rather than addElementTemplate, and kept as the last entry.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
