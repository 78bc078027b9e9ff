/*
 * Defines the parser template for the "Font Patterns" record, in the same form as FontNameMapTpl
 * but with its own identifier value and FNG child templates. The shared INSTANCE is built when the
 * class loads, but its children are added only when constitute is called.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.containers.FNGContentTpl;
import de.obvitix.lookup2.parsers.afp.foca.containers.FNGRecordsContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordNoHex;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class FontPatternsTpl extends RichRecordTpl {
	
	public static final FontPatternsTpl INSTANCE = new FontPatternsTpl();
	
	public FontPatternsTpl() {
		super("Font Patterns", null, Icons.FOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// Uses offset 2 and SFTypeIDTpl as FontNameMapTpl does, with 0xD3EE89 as the expected
		// identifier value.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3EE89)));
	}

	public void constitute() {
		addElementTemplate(FNGRecordsContainerTpl.INSTANCE);
		// The FNG content template is registered lazily, after the eager records container.
		addLazyElementTemplate(FNGContentTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Gives this record the RichRecordNoHex runtime type, as FontNameMapTpl does.
		return new RichRecordNoHex(parent, this);
	}

}
