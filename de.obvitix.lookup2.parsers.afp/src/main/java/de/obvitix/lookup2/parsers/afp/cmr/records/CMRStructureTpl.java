/*
 * A hidden top-level template for a whole CMR structure, whose length is taken from a
 * CMRLengthFieldTpl field and which carries a check on its signature field. Its children are the
 * header, then the tags container and the data target; the last two are registered with an extra
 * false argument.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.containers.CMRTagsContainerTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRLengthFieldTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRSigTpl;
import de.obvitix.lookup2.parsers.afp.cmr.targets.CMRDataTargetTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class CMRStructureTpl extends RichRecordTpl {
	public static final CMRStructureTpl INSTANCE = new CMRStructureTpl(); 
	
	public CMRStructureTpl() {
		super("Structure", null, Icons.CMR_SDF.getImage(), new LengthFieldLengthTpl(CMRLengthFieldTpl.INSTANCE,true));
		setVisible(false);
		// Compares the value of the CMRSigTpl field, which CMRHeaderTpl registers first, with the
		// integer constant given here.
		addCheck(new CheckFieldMatch(4, CMRSigTpl.INSTANCE, ValueFactory.createValue(0x434d5239)));
	}

	public void constitute() {
		addElementTemplate(CMRHeaderTpl.INSTANCE);
		addElementTemplate(CMRTagsContainerTpl.INSTANCE, false);
		addElementTemplate(CMRDataTargetTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
