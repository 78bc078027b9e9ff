/*
 * Hidden inner record template for band image data, sized by Constants.IOCA_SDF_EXT_LENGTH. After
 * constitute runs, it lists a band number field, a lazily added two-length placeholder and a data
 * field, in that order. BandImageDataTpl nests the shared INSTANCE after its extended field code.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.BANDNUMTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.DATATpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * The Class BandImageDataFieldsTpl.
 */
public class BandImageDataFieldsTpl extends RichRecordTpl {
	
	/** The Constant INSTANCE. */
	public static final BandImageDataFieldsTpl INSTANCE = new BandImageDataFieldsTpl();

	/**
	 * Instantiates a new band image data_ fields tpl.
	 */
	public BandImageDataFieldsTpl() {
		super("Band Image Data", null, Icons.IOCA_SDF.getImage(), Constants.IOCA_SDF_EXT_LENGTH);
		// This record and the outer BandImageDataTpl both carry the label Band Image Data; only
		// the outer one is left visible.
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(BANDNUMTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(DATATpl.INSTANCE, false);
	}

	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
