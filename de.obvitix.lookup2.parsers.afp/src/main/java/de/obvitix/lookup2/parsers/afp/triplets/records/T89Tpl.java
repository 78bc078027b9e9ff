/*
 * Describes the Object Reference Qualifier Triplet, matched by TID 137 (0x89). A FIXLEN_1
 * placeholder precedes the QualFlg field, and occurrences are plain Triplet records.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.QualFlgTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T89Tpl extends RichRecordTpl {

  public static final T89Tpl INSTANCE = new T89Tpl();

  /**
   * Constructor, will be executed only once! Defines the record-name, the id and the length-type.
   *
   */
  public T89Tpl() {
    super("[89]", "Object Reference Qualifier Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
    addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(137)));
  }

  public void constitute() {
    // Both the TID and the placeholder are lazy. QualFlg, the only content field, is registered
    // last, so it follows the placeholder.
    addLazyElementTemplate(TIDTpl.INSTANCE);
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
    addElementTemplate(QualFlgTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(final L2ParentElement parent) {
    // Each call yields a new Triplet bound to the given parent and to this shared template.
    return new Triplet(parent, this);
  }

}
