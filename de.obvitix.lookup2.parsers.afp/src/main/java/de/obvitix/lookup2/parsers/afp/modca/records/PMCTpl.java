/*
 * Template for the "PMC" structured field, sized by SFLengthTpl and checked with CheckSFIDMatch
 * against a fixed type ID value before it is accepted. Its content is parsed in this order: a
 * lazily added introducer, the PMC id, a one-byte placeholder, a triplet container and padding
 * bytes, with the padding added with false. Each parsed record becomes a PMC bound to this
 * template.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.PMCidTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.PMCTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class PMCTpl extends RichRecordTpl
{
	public static final PMCTpl INSTANCE = new PMCTpl();
	
	public PMCTpl()
	{
		super("PMC", "Page Modification Control", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(13871023)));		
	}
	
	@Override
	public void constitute()
	{
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(PMCidTpl.INSTANCE);
		addElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(PMCTripletContainerTpl.INSTANCE);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new PMC(parentElement, this);
	}
}
