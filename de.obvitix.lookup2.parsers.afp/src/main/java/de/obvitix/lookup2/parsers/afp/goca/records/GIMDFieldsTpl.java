/*
 * Lays out the body of the image data record as one image-data field, sized by the shared
 * GOCA_DO_LENGTH constant. The template is hidden, so the field shows directly under GIMDTpl's
 * record.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.IMGDATATpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GIMDFieldsTpl extends RichRecordTpl {

	public static final GIMDFieldsTpl INSTANCE = new GIMDFieldsTpl();

	public GIMDFieldsTpl() {
		super("GIMD", "Image Data", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		// Without this, the body would appear as a second nested node bearing the same name as its
		// parent.
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(IMGDATATpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
