package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_IdoNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.EIMTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Template for the End Image Object structured field; each record built from it becomes an EIM.
 */
public class EIMTpl extends RichRecordTpl {

  public static final EIMTpl INSTANCE = new EIMTpl();
	
	public EIMTpl() {
		super("EIM", "End Image Object", Icons.SF.getImage(), (L2RichLengthTpl)SFLengthTpl.INSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
    // The structured field id at offset 2 must equal 0xD3A9FB, or the check rejects the record as
    // an EIM.
    addCheck(
        new CheckSFIDMatch(
            2, 
            SFTypeIDTpl.INSTANCE, 
            ValueFactory.createValue(Integer.valueOf(0xD3A9FB)))
        );
	}
	
  /**
   * Element order follows the field layout: introducer, optional name, optional triplets, optional
   * padding.
   */
  public void constitute() {
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    addElementTemplate(BSF_IdoNameTpl.INSTANCE, false);
    addElementTemplate(EIMTripletContainerTpl.INSTANCE, false);
    addElementTemplate(PaddingBytesTpl.INSTANCE, false);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parentElement) {
    return new EIM(parentElement, this);
  }
  
}
