/*
 * Describes the structured field labelled "MPS" ("Map Page Segment"). It reads an introducer, a
 * repeating group length field, three placeholder bytes and then the container of groups. The
 * length field comes before the container, and each MPSRGTpl group sizes itself from the variable
 * "MPSRGLengthValue". Records are plain RichAFPRecord objects; the per-group work happens in
 * MPSRG.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.MPSRGContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MPSRGLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class MPSTpl extends RichRecordTpl {
	public static final MPSTpl INSTANCE = new MPSTpl();

	public MPSTpl() {
		super("MPS", "Map Page Segment", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

		// The same identifier check as the sibling templates, with this template's own fixed
		// number.
		this.addCheck(
				new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(13873503)));
	}

	public void constitute() {
		this.addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		// Read before the container and the groups it holds.
		this.addElementTemplate(MPSRGLengthTpl.INSTANCE);
		// Three bytes between the length field and the groups are read as an unnamed placeholder,
		// so the container starts after them.
		this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_3);
		this.addElementTemplate(MPSRGContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		return new RichAFPRecord(parent, this);
	}

}
