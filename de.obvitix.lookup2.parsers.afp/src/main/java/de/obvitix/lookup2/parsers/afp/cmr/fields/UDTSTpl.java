/*
 * A template for a "UDTS" field fixed at 10 bytes and decoded by UniversalDateAndTimestamp;
 * Data0008Tpl uses it as its only child inside a record that is also 10 bytes long.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.UniversalDateAndTimestamp;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class UDTSTpl extends RichFieldTpl {
		public static final UDTSTpl INSTANCE = new UDTSTpl();
		
		public UDTSTpl() {
			super("UDTS","Universal Date and Time Stamp",new FixedLengthTpl(10),UniversalDateAndTimestamp.INSTANCE);
		}

		@Override
		public RichField instantiate(L2ParentElement parent) {
			return new RichField(parent, this);
		}
}
