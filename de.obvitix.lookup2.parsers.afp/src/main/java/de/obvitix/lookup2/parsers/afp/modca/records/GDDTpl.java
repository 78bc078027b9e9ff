/*
 * Template for the GDD structured field. After the introducer, the body is handed to
 * GDDControlInstructionsTpl, and each parsed occurrence becomes a RichAFPRecord. The constructor
 * registers the name, icon, SF length template and a type-ID check.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.goca.containers.GDDControlInstructionsTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

//Graphics Data Descriptor
public class GDDTpl extends RichRecordTpl {

  public static final GDDTpl INSTANCE = new GDDTpl();

  public GDDTpl() {
    super("GDD", "Graphics Data Descriptor", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

    // The template applies only when the SFTypeIDTpl field holds this constant value.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A6BB)));
  }

  /**
   * Children are declared in this order: the lazily added introducer first, then the control
   * instruction container, which is parsed as a container rather than as fixed fields.
   */
  public void constitute() {
    // introducer
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);

    // control instructions
    addElementTemplate(GDDControlInstructionsTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent) {

    RichAFPRecord rec = new RichAFPRecord(parent, this);

    return rec;
  }
}
