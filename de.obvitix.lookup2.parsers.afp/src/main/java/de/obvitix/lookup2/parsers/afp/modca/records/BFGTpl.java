/*
 * Template for BFG records. The constructor sets label, icon, SFLengthTpl and a type ID check.
 * constitute registers only three elements, with no triplet container: introducer, BSF_FEGNameTpl
 * name and padding. instantiate binds new BFG objects to this template.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_FEGNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BFGTpl extends RichRecordTpl {
  
  /**
   * Shared instance that other code can use; the constructor remains public.
   */
  public static final BFGTpl INSTANCE = new BFGTpl();
  
  public BFGTpl() {
    super("BFG", "Begin Form Environment Group", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
    // The value read by SFTypeIDTpl is compared with 0xD3A8C5.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8C5)));
  }

  @Override
  public void constitute() {
    // The padding follows the name directly, because no triplet container template is registered
    // here.
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
    addElementTemplate(BSF_FEGNameTpl.INSTANCE, false);
    addElementTemplate(PaddingBytesTpl.INSTANCE, false);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parentElement) {
    return new BFG(parentElement, this);
  }


}
