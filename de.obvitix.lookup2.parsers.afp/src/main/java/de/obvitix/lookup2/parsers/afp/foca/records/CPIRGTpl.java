package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.fields.CodePointTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.GCGIDTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.PrtFlgsTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/**
 * One CPI repeating group: graphic character ID, print flags, code point (width from CPIRGLength)
 * and, for the Unicode layouts only, the Unicode scalar values.
 */
public class CPIRGTpl extends RichRecordTpl {

	public final static CPIRGTpl INSTANCE = new CPIRGTpl();

	public CPIRGTpl() {
		super("CPI Repeating Group", null, Icons.REPETITION.getImage(), InnerLengthTpl.INSTANCE);
	}

	/**
	 * Fields are read in the order they are added: GCGID, print flags, code point. The Unicode
	 * scalar value record is added with false, which fits the class note that only Unicode layouts
	 * carry it.
	 */
	public void constitute() {
		addElementTemplate(GCGIDTpl.INSTANCE);
		addElementTemplate(PrtFlgsTpl.INSTANCE);
		addElementTemplate(CodePointTpl.INSTANCE);
		addElementTemplate(USVRecordTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}

}
