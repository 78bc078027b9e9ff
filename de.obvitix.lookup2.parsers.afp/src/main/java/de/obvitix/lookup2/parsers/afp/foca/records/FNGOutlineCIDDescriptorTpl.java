/*
 * Template for the CID outline descriptor: a checksum, a TID name and an object descriptor
 * container, read in that order within an inner length.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.containers.ObjectDescriptorContainerTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.ChecksumTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.TIDNameTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class FNGOutlineCIDDescriptorTpl extends RichRecordTpl
{
	public static final FNGOutlineCIDDescriptorTpl INSTANCE = new FNGOutlineCIDDescriptorTpl();
	
	public FNGOutlineCIDDescriptorTpl()
	{
		// No description is passed, and the length comes from InnerLengthTpl rather than a
		// structured field length.
		super("Descriptor (CID)", null, Icons.FOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
	}

	public void constitute() 
	{
		addElementTemplate(ChecksumTpl.INSTANCE);
		addElementTemplate(TIDNameTpl.INSTANCE);

		addElementTemplate(ObjectDescriptorContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) 
	{
		// A plain RichRecord, so no extra post-read logic runs.
		return new RichRecord(parentElement, this);
	}
}
