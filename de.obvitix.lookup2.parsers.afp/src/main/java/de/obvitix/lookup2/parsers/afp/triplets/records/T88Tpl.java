/*
 * Describes the Finishing Fidelity Triplet, matched by TID 136 (0x88). Its layout follows the same
 * pattern as the Text Fidelity Triplet: a StpFinEx field, a FIXLEN_1 placeholder, a RepFinEx field
 * and a FIXLEN_2 placeholder. Occurrences are plain Triplet records.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.RepFinExTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.StpFinExTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T88Tpl extends RichRecordTpl {

  public static final T88Tpl INSTANCE = new T88Tpl();

  /**
   * Constructor, will be executed only once! Defines the record-name, the id and the length-type.
   *
   */
  public T88Tpl() {
    super("[88]", "Finishing Fidelity Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
    // 136 is 0x88, so any other TID value does not match this template.
    addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(136)));
  }

  public void constitute() {
    // The sequence matters: StpFinEx precedes the FIXLEN_1 placeholder and RepFinEx, and FIXLEN_2
    // closes the record.
    addLazyElementTemplate(TIDTpl.INSTANCE);
    addElementTemplate(StpFinExTpl.INSTANCE);
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
    addElementTemplate(RepFinExTpl.INSTANCE);
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
  }

  @Override
  public RichRecord instantiate(final L2ParentElement parent) {
    return new Triplet(parent, this);
  }

}
