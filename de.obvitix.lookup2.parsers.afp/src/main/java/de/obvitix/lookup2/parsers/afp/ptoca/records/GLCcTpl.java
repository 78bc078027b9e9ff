/*
 * Template for the chained GLC control sequence. The constructor fixes label, icon and shared
 * control-sequence length and checks the type code on the CSTypeTpl field. constitute lays out
 * fixed fields, a FIXLEN_4 placeholder and two trailing fields added as optional. instantiate
 * returns a CSRecordContext rather than the plain CSRecord the run templates use.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.FFNLGTHTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.FFONTNMETpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.FONTOIDTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.IADVNCETpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.OIDLGTHTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GLCcTpl extends RichRecordTpl implements IChainedCS {
	public static final GLCcTpl INSTANCE = new GLCcTpl();

	/**
	 * The check casts the char literal 'm' to int, so it compares the code point. GLC has no
	 * repeating groups container, only the fixed fields listed in constitute.
	 */
	public GLCcTpl() {
		super("GLC", "Glyph Layout Control (chained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH); //$NON-NLS-1$ //$NON-NLS-2$
		// control sequence type X'6D'
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue((int) 'm')));
	}

	public void constitute() {
		addLazyElementTemplate(CSTypeTpl.INSTANCE);

		// IADVNCE, OIDLGTH and FFNLGTH are added without the false flag, unlike the two fields
		// after the placeholder.
		addElementTemplate(IADVNCETpl.INSTANCE);
		addElementTemplate(OIDLGTHTpl.INSTANCE);
		addElementTemplate(FFNLGTHTpl.INSTANCE);
		// The placeholder separates the fixed fields from the two optional fields that follow.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
		// The false flag, which the NOP templates mark as optional, lets this field and the next
		// be absent from a given GLC.
		addElementTemplate(FONTOIDTpl.INSTANCE, false);
		addElementTemplate(FFONTNMETpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement inParent) {
		// GLC is the only template here that instantiates CSRecordContext.
		return new CSRecordContext(inParent, this);
	}
}
