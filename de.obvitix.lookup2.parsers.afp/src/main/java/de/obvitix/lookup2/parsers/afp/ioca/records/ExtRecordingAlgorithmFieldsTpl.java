/*
 * Lays out the body of the external recording algorithm record as a hidden group of ALGTYPE,
 * DIRCTN, PADBDRY and PADALMT, in that order. It adds no checks of its own, and
 * ExtRecordingAlgorithmTpl embeds it after the field code. Its length comes from
 * Constants.IOCA_SDF_LENGTH.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.ALGTYPETpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.DIRCTNTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.PADALMTTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.PADBDRYTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * External recording algorithm fields group template.
 */
public class ExtRecordingAlgorithmFieldsTpl extends RichRecordTpl {
	
	public final static ExtRecordingAlgorithmFieldsTpl INSTANCE = new ExtRecordingAlgorithmFieldsTpl();
	
	public ExtRecordingAlgorithmFieldsTpl() {
		super("External Algorithm", null, Icons.IOCA_SDF.getImage(), Constants.IOCA_SDF_LENGTH);
		// The group is marked invisible and shares the name "External Algorithm" with the record
		// that embeds it.
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(ALGTYPETpl.INSTANCE);
		// Only ALGTYPE is followed by a lazily added placeholder; DIRCTN, PADBDRY and PADALMT are
		// added directly after one another.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(DIRCTNTpl.INSTANCE);
		addElementTemplate(PADBDRYTpl.INSTANCE);
		addElementTemplate(PADALMTTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
