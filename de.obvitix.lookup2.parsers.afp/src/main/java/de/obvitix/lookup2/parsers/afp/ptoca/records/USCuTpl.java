/*
 * Describes the unchained form of the underscore control sequence: a record whose type field must
 * read 118, holding a type field and the BYPSIDENUscTpl on/off flag. Because this template
 * implements IUnchainedCS, USC.afterRead still applies the flag when its base class returns false,
 * instead of returning early.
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
 * USC template class (unchained)
 * <p>
 * Acts as an indicator for underscoring (Establishing Underscore, USC)
 * 
 * 
 */
public class USCuTpl extends RichRecordTpl implements IUnchainedCS {

	/** the single instance of this template object **/
	public static final USCuTpl INSTANCE = new USCuTpl();

	/**
	 * default
	 */
	public USCuTpl() {
		super("USC", "Underscore (unchained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH); //$NON-NLS-1$ //$NON-NLS-2$
		
		// The record is accepted only when the CSTypeTpl field, checked with argument 1, equals
		// 118. The chained template checks 119, so one record never fits both.
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(118))));
	}

	@Override
	public void constitute() {
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addElementTemplate(BYPSIDENUscTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		// This produces the same USC class as the chained template; only the template passed here
		// differs.
		return new USC(parentElement, this);
	}

}
