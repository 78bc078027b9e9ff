/*
 * Lays out the body of the user-assigned external compression algorithm record as a hidden group.
 * ALGTYPE and COMPRID_User are each followed by a lazily added FIXLEN_1 placeholder, and USRCPID
 * and COMSPEC follow. It adds no checks of its own, and ExtCompressionAlgorithmUserTpl embeds it
 * after the field code, with a length from Constants.IOCA_SDF_LENGTH.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.ALGTYPETpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.COMPRID_UserTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.COMSPECTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.USRCPIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * External compression algorithm user fields group template.
 */
public class ExtCompressionAlgorithmUserFieldsTpl extends RichRecordTpl {
	
	public final static ExtCompressionAlgorithmUserFieldsTpl INSTANCE = new ExtCompressionAlgorithmUserFieldsTpl();
	
	public ExtCompressionAlgorithmUserFieldsTpl() {
		super("External Algorithm", null, Icons.IOCA_SDF.getImage(), Constants.IOCA_SDF_LENGTH);
		// The group is marked invisible and shares the name "External Algorithm" with the record
		// that embeds it.
		setVisible(false);
	}

	/**
	 * Unlike the JPEG group, no placeholder follows USRCPID or COMSPEC; these two are added back
	 * to back.
	 */
	public void constitute() {
		// ALGTYPE
		addElementTemplate(ALGTYPETpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		// COMPRID
		addElementTemplate(COMPRID_UserTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		// USRCPID
		addElementTemplate(USRCPIDTpl.INSTANCE);
		// COMSPEC
		addElementTemplate(COMSPECTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
