/*
 * Defines the parser template for the "Font Name Map" record. The constructor sets the name, icon
 * and InnerLengthTpl length rule and attaches an identifier check. constitute declares the child
 * templates, and instantiate builds the record at parse time. The constructor never calls
 * constitute, so the child templates are registered only once constitute has run on the instance.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.containers.FNNContentTpl;
import de.obvitix.lookup2.parsers.afp.foca.containers.FNNRecordsContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordNoHex;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class FontNameMapTpl extends RichRecordTpl {
	
	public static final FontNameMapTpl INSTANCE = new FontNameMapTpl();
	
	public FontNameMapTpl() {
		super("Font Name Map", null, Icons.FOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// The check is built from offset 2, the SFTypeIDTpl field template and the value 0xD3AB89;
		// only that value differs from the check in FontPatternsTpl.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3AB89)));
	}

	public void constitute() {
		addElementTemplate(FNNRecordsContainerTpl.INSTANCE);
		// The content template is added through the lazy variant, unlike the records container
		// added just before it.
		addLazyElementTemplate(FNNContentTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Builds a RichRecordNoHex instead of the plain RichRecord that the object-description
		// templates return.
		return new RichRecordNoHex(parent, this);
	}

}
