/*
 * Describes raster pattern data as a single object data field sized by whatever remains of its
 * parent, built as an FNGFontPattern record like the outline PFB layout.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.fields.ObjDataTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class FNGRasterPatternTpl extends RichRecordTpl {
	public static final FNGRasterPatternTpl INSTANCE = new FNGRasterPatternTpl();

	public FNGRasterPatternTpl() {
		// No length is stored for this record; RemainingLengthTpl sizes it by what is left of the
		// enclosing element.
		super("Raster Pattern Data", null, Icons.FOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
	}

	public void constitute() {
		addElementTemplate(ObjDataTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new FNGFontPattern(parent, this);
	}
}
