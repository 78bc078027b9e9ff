/*
 * Describes the XML Name Triplet, matched by TID 138 (0x8A): a FIXLEN_2 placeholder and then the
 * XMLName field. Occurrences are plain Triplet records.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XMLNameTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T8ATpl extends RichRecordTpl {

  public static final T8ATpl INSTANCE = new T8ATpl();

  /**
   * Constructor, will be executed only once! Defines the record-name, the id and the length-type.
   *
   */
  public T8ATpl() {
    super("[8A]", "XML Name Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
    // 138 is 0x8A, the hex id shown in the record name.
    addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(138)));
  }

  public void constitute() {
    addLazyElementTemplate(TIDTpl.INSTANCE);
    // The FIXLEN_2 placeholder is registered before XMLName, so the name field comes last and
    // follows it.
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
    addElementTemplate(XMLNameTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(final L2ParentElement parent) {
    return new Triplet(parent, this);
  }

}
