/*
 * Defines the template for the FGD structured field. The constructor sets its short name, long
 * name, icon and SF length template, and adds a type-ID check. constitute() declares the
 * introducer, a four-byte placeholder and trailing padding, and instantiate() wraps parsed data in
 * a RichAFPRecord.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * MO:DCA Form Environment Group Descriptor record (FGD)
 */
public class FGDTpl extends RichRecordTpl {

  /**
   * Shared instance used wherever this record template is referenced.
   */
  public static final FGDTpl INSTANCE = new FGDTpl();

  public FGDTpl() {
    super("FGD", "Form Environment Group Descriptor", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

    // Recognition rule: a record matches this template only when its SFTypeIDTpl field equals this
    // constant.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A6C5)));
  }

  public void constitute() {
    // introducer
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);

    // The record body is not split into named fields; four bytes are kept as an opaque
    // fixed-length placeholder.
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);

    // padding bytes
    addElementTemplate(PaddingBytesTpl.INSTANCE, false);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent) {

    RichAFPRecord rec = new RichAFPRecord(parent, this);

    return rec;
  }
}
