/*
 * Template for the IDD structured field. After the introducer it reads five IOCA fields in fixed
 * order: unit base, horizontal and vertical resolution, then horizontal and vertical size. These
 * are followed by an IDDSDF data container and padding, both added with the extra false flag. The
 * constructor registers the name, icon, SF length template and a type-ID check, and instantiate()
 * returns a RichAFPRecord.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.ioca.containers.IDDSDFContainerTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.HRESOLTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.HSIZETpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.UNITBASETpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.VRESOLTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.VSIZETpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

//Image Data Descriptor
public class IDDTpl extends RichRecordTpl {

  /**
   * Shared instance of this template.
   */
  public static final IDDTpl INSTANCE = new IDDTpl();

  public IDDTpl() {
    super("IDD", "Image Data Descriptor", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

    // Matching is done on the SFTypeIDTpl field; only this constant value selects IDD.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A6FB)));
  }

  /**
   * The calls follow the field order given in the comments: resolution and size fields come after
   * the unit base they are expressed in. Keep that order when adding fields.
   */
  public void constitute() {
    // introducer
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);

    // IOCA field "Unit Base"
    addElementTemplate(UNITBASETpl.INSTANCE);

    // IOCA field "Horizontal Resolution"
    addElementTemplate(HRESOLTpl.INSTANCE);

    // IOCA field "Vertical Resolution"
    addElementTemplate(VRESOLTpl.INSTANCE);

    // IOCA field "Horizontal Size"
    addElementTemplate(HSIZETpl.INSTANCE);

    // IOCA field "Vertical Size"
    addElementTemplate(VSIZETpl.INSTANCE);

    // IDDSDF data container
    addElementTemplate(IDDSDFContainerTpl.INSTANCE, false);

    // padding
    addElementTemplate(PaddingBytesTpl.INSTANCE, false);
  }

  /**
   * Creates a plain RichAFPRecord; IDD has no subclass with extra behaviour.
   */
  @Override
  public RichRecord instantiate(L2ParentElement parent) {

    RichAFPRecord rec = new RichAFPRecord(parent, this);

    return rec;
  }
}
