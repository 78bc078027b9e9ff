/*
 * Describes the [8C] Locale Selector Triplet for the rich parser. The constructor sets the label,
 * the icon and the shared TLengthTpl length, then adds a value check. constitute lists the field
 * templates in sequence, and instantiate builds a Triplet bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.LangCodeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.LocFlgsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.RegCodeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ScrptCodeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.VarCdeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T8CTpl extends RichRecordTpl {
	public static final T8CTpl INSTANCE = new T8CTpl();
	
	public T8CTpl() {
		super("[8C]", "Locale Selector Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
		
		// The check ties TIDTpl to 140, which is 0x8C, the same hex as the label, so this template
		// is bound to that one value.
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(140)));
	}

	public void constitute() {
		addLazyElementTemplate(TIDTpl.INSTANCE);
		addElementTemplate(LocFlgsTpl.INSTANCE);
		// PlaceholderTpl.FIXLEN_1 sits between LocFlgsTpl and LangCodeTpl; dropping it would move
		// every later template up one slot in the list.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(LangCodeTpl.INSTANCE);
		addElementTemplate(ScrptCodeTpl.INSTANCE);
		addElementTemplate(RegCodeTpl.INSTANCE);
		// FIXLEN_8 keeps the slot between RegCodeTpl and VarCdeTpl.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_8);
		addElementTemplate(VarCdeTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new Triplet(parent, this);
	}

}
