/*
 * Describes the layout of a PTD-2 record in the same way as PTD1Tpl: a type-ID check in the
 * constructor, an ordered list of child templates in constitute, and a plain RichRecord from
 * instantiate. The shape matches PTD-1 except for the type-ID constant, the use of the XP/YP field
 * templates in place of Xpt/Ypt, and a trailing container template after the placeholder.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XPBASETpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XPEXTENTTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XPUNITVLTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YPBASETpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YPEXTENTTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YPUNITVLTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.containers.ITCPTCSContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 *Instance of {@link RichRecordTpl} for PTD2Tpl is a blueprint to create instance of {@link RichRecord PTD2} hierarchy.
 */
public class PTD2Tpl extends RichRecordTpl {

	/**
	 * Singleton instance
	 */
	public final static PTD2Tpl INSTANCE = new PTD2Tpl();

	/**
	 * User defined Constructor
	 */
	public PTD2Tpl() {
		super("PTD-2", "Presentation Text Data Descriptor (Format 2)", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
	
		// The expected type-ID value 0xD3B19B is the only part of the check that differs from
		// PTD1Tpl's 0xD3A69B.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3B19B)));
	}
	
	/**
	 * Constitutes the structure of PTD-2 record
	 */
	public void constitute() {
		// As in PTD-1, the X/Y field pairs are declared as base, unit value and extent, and only
		// the first call passes the 6.
		addElementTemplate(6, XPBASETpl.INSTANCE);
		addElementTemplate(YPBASETpl.INSTANCE);
		addElementTemplate(XPUNITVLTpl.INSTANCE);
		addElementTemplate(YPUNITVLTpl.INSTANCE);
		addElementTemplate(XPEXTENTTpl.INSTANCE);
		addElementTemplate(YPEXTENTTpl.INSTANCE);
		// The lazily added two-byte placeholder sits between the fixed fields and the container,
		// so the container is declared after it.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2, false);
		// The container template is passed with false, and this child has no counterpart in
		// PTD1Tpl.
		addElementTemplate(ITCPTCSContainerTpl.INSTANCE, false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
