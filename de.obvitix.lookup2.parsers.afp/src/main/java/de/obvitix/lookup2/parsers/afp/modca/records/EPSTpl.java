/*
 * Describes the EPS structured field to the rich parser: its label, caption, icon, length template
 * and type-ID check. constitute lists only the introducer, the name and the padding, with no
 * triplet container, and instantiate yields EPS records. A shared INSTANCE is created when the
 * class loads.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_PsegNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * 
 * The template.
 *
 */
public class EPSTpl extends RichRecordTpl {

	/**
	 * The singleton
	 */
	static public final EPSTpl INSTANCE = new EPSTpl();

	/**
	 * Create a new template.
	 */
	public EPSTpl() {
		super("EPS", "End Page Segment", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

		// The check compares the SFTypeIDTpl value with this integer. The 2 and the integer are
		// passed through as written.
		CheckSFIDMatch typeCheck = new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(13871455)));
		addCheck(typeCheck);
	}

	/**
	 * @see RichRecordTpl#constitute()
	 */
	public void constitute() {
		// The lazy introducer comes first, then the BSF_PsegNameTpl name and the padding, each
		// added with false.
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(BSF_PsegNameTpl.INSTANCE, false);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	/**
	 * @see RichRecordTpl#instantiate(L2ParentElement)
	 */
	public RichRecord instantiate(L2ParentElement aParentElement) {
		// Each record built here is an EPS, whose afterRead expects a PageSegment as the most
		// recent object.
		return new EPS(aParentElement, this);
	}
}
