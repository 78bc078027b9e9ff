/*
 * Fallback record template with no checks and no child templates. Its length comes from
 * RemainingLengthTpl and it is drawn with RedDecorator. instantiate builds Unknown records, whose
 * afterRead logs a warning and sets an error marker once the base read succeeds.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.RedDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class UnknownTpl extends RichRecordTpl {
	public static final UnknownTpl INSTANCE = new UnknownTpl();

	public UnknownTpl() {
		super("[Unknown]", "Unknown Command", Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);

		setDecorator(RedDecorator.INSTANCE);
	}

	public void constitute() {}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		return new Unknown(parent, this);
	}

}
