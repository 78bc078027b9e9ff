/*
 * An italic record template named "<0008>" for a 10-byte date and time stamp. Its only child is
 * UDTSTpl, which is itself 10 bytes, so that single field spans the whole record. instantiate
 * builds a DataRec rather than a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.UDTSTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class Data0008Tpl extends RichRecordTpl {
	public static final Data0008Tpl INSTANCE = new Data0008Tpl();

	public Data0008Tpl() {
		super("<0008>","Date and Time Stamp", Icons.CMR_SDF.getImage(), new FixedLengthTpl(10));
		setDecorator(ItalicDecorator.INSTANCE);
	}

	public void constitute() {
		addElementTemplate(UDTSTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new DataRec(parent, this);
	}
}
