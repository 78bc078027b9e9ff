/*
 * Hidden inner record of a begin image content entry, sized by Constants.IOCA_SDF_LENGTH, whose
 * only child is the object type field. BeginImageContentTpl nests the shared INSTANCE after its
 * field code, and instantiate builds a plain RichRecord for each parent.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.OBJTYPETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * The Class BeginImageContentFieldsTpl.
 */
public class BeginImageContentFieldsTpl extends RichRecordTpl {
	
	/** The Constant INSTANCE. */
	public static final BeginImageContentFieldsTpl INSTANCE = new BeginImageContentFieldsTpl();

	/**
	 * Instantiates a new begin image content fields tpl.
	 */
	public BeginImageContentFieldsTpl() {
		super("Begin Image Content", null, Icons.IOCA_SDF.getImage(), Constants.IOCA_SDF_LENGTH);
		// Shares the label Begin Image Content with the outer template; only the outer record is
		// left visible.
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(OBJTYPETpl.INSTANCE);
	}

	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
