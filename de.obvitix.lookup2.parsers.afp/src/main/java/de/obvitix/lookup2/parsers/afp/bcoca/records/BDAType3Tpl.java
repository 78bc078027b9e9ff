/*
 * Describes how a type-3 bar code symbol data record is recognised and split into elements. The
 * constructor registers three checks that a candidate block must pass. constitute registers the
 * child element templates in a fixed sequence, and instantiate creates the record object that
 * holds them. The shared INSTANCE is built when the class loads, so its checks are registered once
 * at that point.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.SymbFlgsTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.UndfDataTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.XOffsetTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.YOffsetTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Template 'Bar Code Symbol Data' for record BDA type 3
 */
public class BDAType3Tpl extends RichRecordTpl {

	/**
	 * Single shared template; the public constructor still allows further instances, each of which
	 * registers its own copy of the three checks.
	 */
	public static final BDAType3Tpl INSTANCE = new BDAType3Tpl();

	/**
	 * Three checks run against a candidate block. The structured-field type ID must equal
	 * 0x00D3EEEB; CheckSFIDMatch reads it at offset 2 plus the prefix of the detected record type,
	 * and scores 0 when that type is unknown. The expressions at offsets 5 and 6 must yield 0x11
	 * and 0x06.
	 */
	public BDAType3Tpl() {
		super("BDA/BSA", "Bar Code Symbol Data", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
		// check sf type-id
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x00D3EEEB))));
		// check bar code type value
		addCheck(new CheckExpressionMatch(5, new VariableExTpl("BarCodeTypeValue"), ValueFactory.createValue(0x11)));
		// check code128 sub type value
		addCheck(new CheckExpressionMatch(6, new VariableExTpl("Code128SubTypeValue"), ValueFactory.createValue(0x06)));
	}

	@Override
	public void constitute() {
		// Only the introducer is added lazily; the remaining templates are added eagerly, one
		// after another, in this order.
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(SymbFlgsTpl.INSTANCE);
		addElementTemplate(XOffsetTpl.INSTANCE);
		addElementTemplate(YOffsetTpl.INSTANCE);
		// The special-functions template name carries the same 0x11/0x06 pair the constructor
		// checks for, so changing one side means changing the other.
		addElementTemplate(BCSpecialFunctionsX11x06Tpl.INSTANCE);
		addElementTemplate(UndfDataTpl.INSTANCE);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// Returns the AFP-specific record class, unlike the image information block template,
		// which creates a plain RichRecord.
		return new RichAFPRecord(parent, this);
	}

}
