/*
 * Describes the Include Page Segment structured field: display name, icon, length from
 * SFLengthTpl, a check of the type ID field, and the ordered child templates. instantiate builds
 * IPS records, which read the segment name field declared here to link and label the segment.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.PsegNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XpsOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YpsOsetTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.IPSTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class IPSTpl extends RichRecordTpl {

	// Shared instance
	public static final IPSTpl INSTANCE = new IPSTpl();

	public IPSTpl () {

		super ("IPS", "Include Page Segment", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
		// Structured field ID 0xD3AF5F is checked at field index 2
		this.addCheck (new CheckSFIDMatch (2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue (Integer.valueOf(0xD3AF5F))));

	}

	/**
	 * The segment name and the X and Y offsets use the plain call, while the triplet container and
	 * padding are added with the false flag. Removing PsegNameTpl would leave IPS without a name
	 * to look up.
	 */
	public void constitute() {
		this.addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		this.addElementTemplate(PsegNameTpl.INSTANCE);
		this.addElementTemplate(XpsOsetTpl.INSTANCE);
		this.addElementTemplate(YpsOsetTpl.INSTANCE);
		this.addElementTemplate(IPSTripletContainerTpl.INSTANCE, false);

		this.addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parentElement) {
		return new IPS(parentElement, this);
	}

}
