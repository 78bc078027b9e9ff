/*
 * Describes the Presentation Control Triplet: a TID that the check requires to be 131 (0x83),
 * followed by a PRSFlg field, with each parsed occurrence becoming a plain Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.PRSFlgTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T83Tpl extends RichRecordTpl {

  public static final T83Tpl INSTANCE = new T83Tpl();

  /**
   * Constructor, will be executed only once! Defines the record-name, the id and the length-type.
   *
   */
  public T83Tpl() {
    super("[83]", "Presentation Control Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
    addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(131)));
  }

  public void constitute() {
    // Only two templates are registered, TID and then PRSFlg, and the order of the calls is the
    // order the template holds them in.
    addLazyElementTemplate(TIDTpl.INSTANCE);
    addElementTemplate(PRSFlgTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(final L2ParentElement parent) {
    // This template needs no subclass and returns a plain Triplet, unlike [8B], which builds a
    // T8B.
    return new Triplet(parent, this);
  }

}
