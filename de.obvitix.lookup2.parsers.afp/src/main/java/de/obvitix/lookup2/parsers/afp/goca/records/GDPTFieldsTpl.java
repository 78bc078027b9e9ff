/*
 * Hidden body of the Delete Pattern record, sized by Constants.GOCA_DO_LENGTH, which GDPTTpl
 * appends after the order code. It lists a two-byte placeholder, the pattern set and the pattern
 * symbol. Only the symbol is added with the extra false argument, and unlike the
 * window-specification body none of them uses the lazy variant.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PATTSETTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PATTSYMTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GDPTFieldsTpl extends RichRecordTpl {
	
	public static final GDPTFieldsTpl INSTANCE = new GDPTFieldsTpl();
	
	public GDPTFieldsTpl() {
		super("GDPT", "Delete Pattern", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(PATTSETTpl.INSTANCE);
		addElementTemplate(PATTSYMTpl.INSTANCE, false);		
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
