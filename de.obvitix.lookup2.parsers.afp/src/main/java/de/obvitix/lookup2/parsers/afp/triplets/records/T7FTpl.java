/*
 * Defines the Margin Definition triplet template. The shared instance checks that the ID field
 * equals 127 (0x7F), constitute registers the ID followed by six field templates added through
 * addElementTemplate with no placeholder, and instantiate wraps each occurrence in a Triplet bound
 * to its parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.BAxisTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.BotMarTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.IAxisTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.LeftMarTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.RightMarTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TopMarTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * [7F] - Margin Definition triplet.
 */
public class T7FTpl extends RichRecordTpl {
	
	public static final T7FTpl INSTANCE = new T7FTpl();
	
	public T7FTpl() {
		// The same TLengthTpl.LENGTH cast is used by every triplet template in this package.
		super("[7F]", "Margin Definition Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(127)));
	}

	public void constitute() {
		addLazyElementTemplate(TIDTpl.INSTANCE);
		// IAxisTpl and BAxisTpl come first, then LeftMarTpl, TopMarTpl, RightMarTpl and BotMarTpl.
		// Nothing sits between them, so moving one call changes the position of the others.
		addElementTemplate(IAxisTpl.INSTANCE);
		addElementTemplate(BAxisTpl.INSTANCE);
		addElementTemplate(LeftMarTpl.INSTANCE);
		addElementTemplate(TopMarTpl.INSTANCE);
		addElementTemplate(RightMarTpl.INSTANCE);
		addElementTemplate(BotMarTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parentElement) {
		return new Triplet(parentElement, this);
	}
}
