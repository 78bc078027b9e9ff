/*
 * Template for the FNN structured field: a non-editable RichAFPRecord sized by SFLengthTpl. It
 * holds a lazily added introducer followed by the raw FNN data field. The constructor attaches a
 * check on the SF type ID, so this template is tied to one structured field type.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.fields.FNNDataTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Font Name Map, SF type ID: D3 AB 89
 */
public class FNNTpl extends RichRecordTpl
{
	public final static FNNTpl INSTANCE = new FNNTpl();

	public FNNTpl()
	{
		super("FNN", "Font Name Map", Icons.SF.getImage(),
				(L2RichLengthTpl) SFLengthTpl.INSTANCE);
		// The check compares the SFTypeIDTpl value with 0xD3AB89, the ID in the class comment, so
		// fields with another ID fail it.
		this.addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE,
				ValueFactory.createValue(Integer.valueOf(0xD3AB89))));
	}

	public void constitute()
	{
		this.addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		// FNNRecord.read collects this FNNDataTpl field from each FNN record, so it must remain
		// here.
		this.addElementTemplate(FNNDataTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent)
	{
		return new RichAFPRecord(parent, this);
	}

	public boolean isEditable()
	{
		return false;
	}
}
