/*
 * Record template for the MCD structured field, matched by its type ID. It is laid out as an
 * introducer followed by the container of MCD repeating groups, and each parsed record becomes a
 * RichAFPRecord.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.MCDRGContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class MCDTpl extends RichRecordTpl {

	public static final MCDTpl INSTANCE = new MCDTpl();

	public MCDTpl() {
		super("MCD", "Map Container Data", Icons.SF.getImage(), SFLengthTpl.INSTANCE);

		// The check ties this template to the SFTypeIDTpl value given here; each structured-field
		// template shown follows the same pattern with a different integer.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(13872018))));

	}

	@Override
	public void constitute() {
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(MCDRGContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement pParent) {
		return new RichAFPRecord(pParent, this);
	}

}
