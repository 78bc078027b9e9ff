/*
 * Defines a hidden character-attribute defaults template that is selected only when SCDMask equals
 * 0xFC00. Its field list is the fullest in this set: positions, cell width, cell height,
 * direction, PREC and GSCSLCID, then a lazily added PlaceholderTpl.FIXLEN_4. The constructor sets
 * the name, icon, length template and mask check. constitute registers the fields, and instantiate
 * wraps the template in a RichRecord under a parent.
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
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributesFC00Tpl extends RichRecordTpl {
	
	/**
	 * Single shared template object, built when the class loads; the public constructor still
	 * allows other instances.
	 */
	public static final SCDCharacterAttributesFC00Tpl INSTANCE = new SCDCharacterAttributesFC00Tpl(); 
	
	public SCDCharacterAttributesFC00Tpl() {
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		
		//Only applies when the SCD mask is 0xFC00.
		addCheck(new CheckExpressionMatch(
				0,
				new VariableExTpl("SCDMask"),
				ValueFactory.createValue(0xFC00)
				));
	}

	/**
	 * Adds all the field templates used by the other masks, in the same relative order, so each of
	 * them lists a subset of these fields.
	 */
	public void constitute() {
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		
		addElementTemplate(CELLWITpl.INSTANCE);
		addElementTemplate(CELLHITpl.INSTANCE);
		addElementTemplate(DIRECTIONTpl.INSTANCE);
		
		addElementTemplate(PRECTpl.INSTANCE);
		
		// GSCSLCID follows PREC here, matching the order in the 0xF800 template.
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
		
		// Registered lazily and last, after all the regular fields, as in the 0xDC00, 0xE400,
		// 0xEC00 and 0xF400 templates.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
