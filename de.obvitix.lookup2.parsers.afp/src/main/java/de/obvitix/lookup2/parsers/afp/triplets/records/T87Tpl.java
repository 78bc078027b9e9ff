/*
 * Describes the Media Fidelity Triplet, matched by TID 135 (0x87). It holds a StpMedEx field and a
 * trailing FIXLEN_4 placeholder, and each occurrence becomes a plain Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.StpMedExTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T87Tpl extends RichRecordTpl {

  public static final T87Tpl INSTANCE = new T87Tpl();

  /**
   * Constructor, will be executed only once! Defines the record-name, the id and the length-type.
   *
   */
  public T87Tpl() {
    super("[87]", "Media Fidelity Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
    // 135 is 0x87, the id shown in the record name.
    addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(135)));
  }

  public void constitute() {
    // Three templates are registered in order: the lazy TID, the StpMedEx field, then the lazy
    // FIXLEN_4 placeholder, the largest placeholder among these templates.
    addLazyElementTemplate(TIDTpl.INSTANCE);
    addElementTemplate(StpMedExTpl.INSTANCE);
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
  }

  @Override
  public RichRecord instantiate(final L2ParentElement parent) {
    return new Triplet(parent, this);
  }

}
