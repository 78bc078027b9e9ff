/*
 * Describes the Text Fidelity Triplet, matched by TID 134 (0x86). It holds StpTxtEx and RepTxtEx,
 * each followed by a placeholder: FIXLEN_1 after the first and FIXLEN_2 after the second. Parsed
 * occurrences are plain Triplet records.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.RepTxtExTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.StpTxtExTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T86Tpl extends RichRecordTpl {

  public static final T86Tpl INSTANCE = new T86Tpl();

  /**
   * Constructor, will be executed only once! Defines the record-name, the id and the length-type.
   *
   */
  public T86Tpl() {
    super("[86]", "Text Fidelity Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
    addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(134)));
  }

  public void constitute() {
    // The lazy TID and placeholder entries interleave with the two content fields. Keeping this
    // sequence keeps StpTxtEx before RepTxtEx, with FIXLEN_1 between them and FIXLEN_2 at the end.
    addLazyElementTemplate(TIDTpl.INSTANCE);
    addElementTemplate(StpTxtExTpl.INSTANCE);
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
    addElementTemplate(RepTxtExTpl.INSTANCE);
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
  }

  @Override
  public RichRecord instantiate(final L2ParentElement parent) {
    return new Triplet(parent, this);
  }

}
