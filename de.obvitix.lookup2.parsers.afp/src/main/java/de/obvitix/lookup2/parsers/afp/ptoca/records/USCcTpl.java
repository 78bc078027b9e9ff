/*
 * Describes the chained form of the underscore control sequence: a record whose type field must
 * read 119, holding a lazily added type field and the BYPSIDENUscTpl on/off flag. Each match
 * becomes a USC record, whose afterRead uses that flag to open or close the shared underscore
 * group.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.BYPSIDENUscTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * USC template class (chained)
 * <p>
 * Acts as an indicator for underscoring (Establishing Underscore, USC)
 * 
 * 
 */
public class USCcTpl extends RichRecordTpl implements IChainedCS {

	/** the single instance of this template object **/
	public static final USCcTpl INSTANCE = new USCcTpl();

	/**
	 * default
	 * 
	 */
	public USCcTpl() {
		super("USC", "Underscore (chained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH); //$NON-NLS-1$ //$NON-NLS-2$
		
		// The record is accepted only when the CSTypeTpl field, checked with argument 1, equals
		// 119. The unchained template checks 118 instead, so the two templates accept different
		// records.
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(119))));
	}

	@Override
	public void constitute() {
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addElementTemplate(BYPSIDENUscTpl.INSTANCE);
	}


	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		// Both USC templates build the same USC class, which tells them apart only by the template
		// marker interface.
		return new USC(parentElement, this);
	}

}
