/*
 * Lays out the body of the JPEG external algorithm record as a hidden group. The group reads
 * ALGTYPE, COMPRID_JPEG, VERSION and MARKER, and each field is followed by a lazily added
 * placeholder. It adds no checks of its own, and ExtCompressionAlgorithmJPEGTpl embeds it after
 * the field code. Its length comes from Constants.IOCA_SDF_LENGTH, while the outer record uses
 * InnerLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.ALGTYPETpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.COMPRID_JPEGTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.MARKERTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.VERSIONTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * External compression algorithm JPEG fields group template.
 */
public class ExtCompressionAlgorithmJPEGFieldsTpl extends RichRecordTpl {
	
	public final static ExtCompressionAlgorithmJPEGFieldsTpl INSTANCE = new ExtCompressionAlgorithmJPEGFieldsTpl();
	
	public ExtCompressionAlgorithmJPEGFieldsTpl() {
		super("External Algorithm", null, Icons.IOCA_SDF.getImage(), Constants.IOCA_SDF_LENGTH);
		// The group is marked invisible and shares the name "External Algorithm" with the record
		// that embeds it.
		setVisible(false);
	}

	public void constitute() {
		// ALGTYPE
		addElementTemplate(ALGTYPETpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		// COMPRID
		addElementTemplate(COMPRID_JPEGTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		// VERSION
		addElementTemplate(VERSIONTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		// MARKER
		addElementTemplate(MARKERTpl.INSTANCE);
		// MARKER is followed by FIXLEN_3, whereas the other three fields are each followed by
		// FIXLEN_1.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_3);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
