/*
 * Describes the [8E] UP3i Finishing Operation Triplet: fixed fields followed by a container of
 * position entries. The constructor adds a check binding TIDTpl to 142 (0x8E). constitute lists
 * the field templates in sequence, and instantiate wraps the parsed data in a Triplet tied to this
 * template. T8EPositionsContainerTpl is the only template here added with a false flag.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.T8EPositionsContainerTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.SeqNum1Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.UP3iFinOpAxisOffsetTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.UP3iFinOpCornerTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.UP3iFinOpCountTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.UP3iFinOpParmTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.UP3iFinOpTypeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T8ETpl extends RichRecordTpl {
	public static final T8ETpl INSTANCE = new T8ETpl();
	
	public T8ETpl() {
		super("[8E]", "UP3i Finishing Operation Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
		
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(142)));
	}

	public void constitute() {
		addLazyElementTemplate(TIDTpl.INSTANCE);
		addElementTemplate(SeqNum1Tpl.INSTANCE);
		// The FIXLEN_1 placeholder keeps the slot between SeqNum1Tpl and UP3iFinOpTypeTpl.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(UP3iFinOpTypeTpl.INSTANCE);
		addElementTemplate(UP3iFinOpParmTpl.INSTANCE);
		addElementTemplate(UP3iFinOpCornerTpl.INSTANCE);
		addElementTemplate(UP3iFinOpCountTpl.INSTANCE);
		addElementTemplate(UP3iFinOpAxisOffsetTpl.INSTANCE);
		// The container comes last, after every fixed field, and is the one entry in this list
		// passed false as the second argument.
		addElementTemplate(T8EPositionsContainerTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new Triplet(parent, this);
	}

}
