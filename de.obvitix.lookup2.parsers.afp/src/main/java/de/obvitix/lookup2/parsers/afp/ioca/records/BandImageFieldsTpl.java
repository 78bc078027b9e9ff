/*
 * Hidden inner record of a band image, sized by Constants.IOCA_SDF_LENGTH. It holds a band count
 * field followed by the band container. BandImageTpl places the shared INSTANCE after its own
 * field code, and instantiate builds a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.containers.BandImageRGContainerTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.BCOUNTTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * The Class BandImageFieldsTpl.
 */
public class BandImageFieldsTpl extends RichRecordTpl {
	
	/** The Constant INSTANCE. */
	public static final BandImageFieldsTpl INSTANCE = new BandImageFieldsTpl();

	/**
	 * Instantiates a new band image fields tpl.
	 */
	public BandImageFieldsTpl() {
		super("Band Image", null, Icons.IOCA_SDF.getImage(), Constants.IOCA_SDF_LENGTH);
		setVisible(false);
	}

	public void constitute() {
		// BCOUNTTpl is added before BandImageRGContainerTpl, so in the template order the count
		// precedes the container of band entries.
		addElementTemplate(BCOUNTTpl.INSTANCE);
		addElementTemplate(BandImageRGContainerTpl.INSTANCE);
	}

	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
