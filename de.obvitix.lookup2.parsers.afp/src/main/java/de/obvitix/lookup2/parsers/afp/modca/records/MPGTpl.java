/*
 * Describes the Map Page structured field as a singleton template, with its length from
 * SFLengthTpl, a check requiring type ID 0xD3ABAF, and a body read in a set order. Instances are
 * plain RichAFPRecord objects, so name extraction happens in the MPGRG groups it contains.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.MPGRGContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MPGRGLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class MPGTpl extends RichRecordTpl {
	/** singleton instance */
	public static final MPGTpl INSTANCE;
	
	static {
		INSTANCE = new MPGTpl();
	}

	public MPGTpl() {
		super(
				  "MPG"
				, "Map Page"
				, Icons.SF.getImage()
				, (L2RichLengthTpl)SFLengthTpl.INSTANCE
		);
		
		addCheck(new CheckSFIDMatch(
				2
				, SFTypeIDTpl.INSTANCE
				, ValueFactory.createValue(Integer.valueOf(0xD3ABAF)) //D3ABAF
				)
		);		
	}

	public void constitute() {
		// Order follows the byte layout and must not change: the introducer, the MPGRGLengthTpl
		// field, a FIXLEN_2 placeholder, then the container of groups.
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(MPGRGLengthTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(MPGRGContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichAFPRecord(parentElement, this);
	}
}
