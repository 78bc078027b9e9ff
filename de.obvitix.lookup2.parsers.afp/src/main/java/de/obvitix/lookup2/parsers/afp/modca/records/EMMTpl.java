/*
 * Defines the EMM record layout and creates EMM records. The constructor sets the name,
 * description, icon, the SFLengthTpl length template and a type id check against 0xD3A9CC.
 * constitute lists the element templates in order, and instantiate binds each new EMM to this
 * template.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_MMNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class EMMTpl extends RichRecordTpl {

	/**
	 * A single shared instance, built when the class loads.
	 */
	public static final EMMTpl INSTANCE = new EMMTpl();
	
	public EMMTpl() {
		super("EMM", "End Medium Map", Icons.SF.getImage(), (L2RichLengthTpl)SFLengthTpl.INSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
    addCheck(
        new CheckSFIDMatch(
            2, 
            SFTypeIDTpl.INSTANCE, 
            ValueFactory.createValue(Integer.valueOf(0xD3A9CC)))
        );
	}
	
  public void constitute() {
	  // Only the introducer is added lazily. The name field and padding follow in that order, and
	  // unlike EIM, EMO and ENG, no triplet container is listed.
	  addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
	  addElementTemplate(BSF_MMNameTpl.INSTANCE, false);
    addElementTemplate(PaddingBytesTpl.INSTANCE, false);
  }
	
	@Override
  public RichRecord instantiate(L2ParentElement parentElement) {
    // Passing this ties the new record to this template, whose layout and checks it is read with.
    return new EMM(parentElement, this);
  }

}
