/*
 * Describes one layout of a character-attributes defaults record as a hidden record template that
 * applies only when the SCDMask variable equals 0xDC00. The constructor sets the display name,
 * icon and length template and adds the mask check. constitute then registers the child field
 * templates, and instantiate wraps this template in a new RichRecord under a parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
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

public class SCDCharacterAttributesDC00Tpl extends RichRecordTpl {
	
	/**
	 * Shared instance created when the class loads; the constructor stays public, so further
	 * instances can still be built.
	 */
	public static final SCDCharacterAttributesDC00Tpl INSTANCE = new SCDCharacterAttributesDC00Tpl(); 
	
	public SCDCharacterAttributesDC00Tpl() {
		// The length comes from the shared RemainingLengthTpl instance, cast to the
		// L2RichLengthTpl type this constructor takes.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		
		//Only applies when the SCD mask is 0xDC00.
		addCheck(new CheckExpressionMatch(
				0,
				new VariableExTpl("SCDMask"),
				ValueFactory.createValue(0xDC00)
				));
	}

	/**
	 * Registers the two position fields, cell width, cell height, PREC and GSCSLCID, in that
	 * order, then adds PlaceholderTpl.FIXLEN_4 through the lazy variant. There is no DIRECTION
	 * field here, unlike the other masks.
	 */
	public void constitute() {
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		
		addElementTemplate(CELLWITpl.INSTANCE);
		addElementTemplate(CELLHITpl.INSTANCE);
		addElementTemplate(PRECTpl.INSTANCE);
		
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
		
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
