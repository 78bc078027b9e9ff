/*
 * Defines the outer character-attributes defaults record. Two match checks tie it to fixed field
 * values. Its children are an order code followed by SCDCharacterAttributesFieldsTpl, which
 * carries the remaining fields. Unlike the mask-keyed SCDDrawingAttributes templates, it stays
 * visible, takes its length from InnerLengthTpl and builds a RichRecordContext rather than a plain
 * RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDSetTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SDFIdTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributesTpl extends RichRecordTpl {

	public static final SCDCharacterAttributesTpl INSTANCE = new SCDCharacterAttributesTpl();

	public SCDCharacterAttributesTpl() {
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		// First match check: the SDFIdTpl field paired with the value 0x21.
		addCheck(new CheckFieldMatch(SDFIdTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x21))));
		// Second match check: SCDSetTpl paired with 0x02. It also passes a leading 2, which the
		// first check does not pass.
		addCheck(new CheckFieldMatch(2, SCDSetTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x02))));
	}

	/**
	 * Children are registered here rather than in the constructor. As a result,
	 * SCDCharacterAttributesFieldsTpl.INSTANCE is read only when constitute is called, not while
	 * INSTANCE above is being built.
	 */
	public void constitute() {
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		// This is the only template in these files that returns a RichRecordContext; every other
		// instantiate here returns a plain RichRecord.
		return new RichRecordContext(parentElement, this);
	}
}
