/*
 * Template for the Font Index structured field, sized by InnerLengthTpl and instantiated as
 * RichRecordNoHex. It holds the container of FNI records followed by a lazily added FNI content
 * element. The constructor adds a check that SFTypeIDTpl matches 0xD38C89.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.containers.FNIContentTpl;
import de.obvitix.lookup2.parsers.afp.foca.containers.FNIRecordsContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordNoHex;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Font Index, SF type ID: D3 8C 89
 */
public class FontIndexTpl extends RichRecordTpl
{
	public final static FontIndexTpl INSTANCE = new FontIndexTpl();

	public FontIndexTpl()
	{
		super("Font Index", null, Icons.FOCA_SDF.getImage(),
				(L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		// No SFIntroducerTpl is added in constitute here, unlike FNN, FNO and FNP, yet the check
		// still reads SFTypeIDTpl.
		this.addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE,
				ValueFactory.createValue(Integer.valueOf(0xD38C89))));
	}

	public void constitute()
	{
		this.addElementTemplate(FNIRecordsContainerTpl.INSTANCE);
		// The lazy template comes after the container here, while the FNN, FNO and FNP templates
		// add their lazy introducer first.
		this.addLazyElementTemplate(FNIContentTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent)
	{
		return new RichRecordNoHex(parent, this);
	}
}
