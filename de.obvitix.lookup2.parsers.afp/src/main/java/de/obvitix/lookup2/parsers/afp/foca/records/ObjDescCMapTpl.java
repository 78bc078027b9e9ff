/*
 * Defines a hidden CMap object-description record. It spans the remaining length and is accepted
 * through an ObjTypeTpl check against 0x01. Of the object-description templates here, it declares
 * the most fields: six. They are the object type, then precedence, linkage and writing-direction
 * codes, then the GCSGID and CPGID identifiers.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.fields.CPGIDTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.LinkageCodeTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.ObjTypeTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.PrecedenceCodeTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.WritingDirectionCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ObjDescCMapTpl extends RichRecordTpl {
	
	public static final ObjDescCMapTpl INSTANCE = new ObjDescCMapTpl();
	
	public ObjDescCMapTpl() {
		super("ObjDescCMap", "CMap font object description", Icons.FOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		// The check compares the ObjTypeTpl field with 0x01, the value that distinguishes CMap
		// descriptions from the 0x05 to 0x08 siblings.
		addCheck(new CheckFieldMatch(ObjTypeTpl.INSTANCE, ValueFactory.createValue(0x01)));
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(ObjTypeTpl.INSTANCE);
		addElementTemplate(PrecedenceCodeTpl.INSTANCE);
		addElementTemplate(LinkageCodeTpl.INSTANCE);
		addElementTemplate(WritingDirectionCodeTpl.INSTANCE);
		// The GCSGID and CPGID fields come last, after the three code fields.
		addElementTemplate(GCSGIDTpl.INSTANCE);
		addElementTemplate(CPGIDTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
