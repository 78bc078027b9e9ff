/*
 * An italic repetition-group template with a fixed length of one byte, unlike the 1021, 1025 and
 * 1030 templates, whose lengths come from variables. It holds only NumberOfDeviceLevelsTpl, and
 * instantiate returns a DataRG like those templates.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.NumberOfDeviceLevelsTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class Data1035RGTpl extends RichRecordTpl {
	public static final Data1035RGTpl INSTANCE = new Data1035RGTpl();

	public Data1035RGTpl() {
		super("Dat1035RG", null, Icons.REPETITION.getImage(), FixedLengthTpl.LENGTH_1);
		setDecorator(ItalicDecorator.INSTANCE);
	}

	public void constitute() {
		addElementTemplate(NumberOfDeviceLevelsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new DataRG(parent, this);
	}
}
