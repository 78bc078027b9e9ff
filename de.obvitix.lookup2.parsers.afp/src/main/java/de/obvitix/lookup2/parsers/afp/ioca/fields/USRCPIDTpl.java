/*
 * Describes the four-byte USRCPID field, read as raw bytes rather than as an integer, with no
 * table of known codes. Each parsed occurrence becomes a plain RichField bound to this template,
 * whose shared INSTANCE is built at class load.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class USRCPIDTpl extends RichFieldTpl {

	public static final USRCPIDTpl INSTANCE = new USRCPIDTpl();

	public USRCPIDTpl() {
		super("USRCPID", "Compression Algorithm Code Point", FixedLengthTpl.LENGTH_4, RawBlob.INSTANCE);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		RichField entity = new RichField(parent, this);
		return entity;
	}

}
