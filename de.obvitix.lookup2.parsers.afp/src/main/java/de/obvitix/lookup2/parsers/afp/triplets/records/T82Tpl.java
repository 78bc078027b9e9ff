/*
 * Describes the Parameter Value Triplet for the rich record parser. The shared INSTANCE carries
 * the display name, the icon, the triplet length type and a check on the TID field. constitute
 * registers the field templates in sequence, and instantiate wraps each parsed occurrence in a
 * Triplet bound to its parent and this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ParmSynTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ParmValTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T82Tpl extends RichRecordTpl {

  public static final T82Tpl INSTANCE = new T82Tpl();

  /**
   * Constructor, will be executed only once! Defines the record-name, the id and the length-type.
   *
   */
  public T82Tpl() {
    super("[82]", "Parameter Value Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
    // 130 is 0x82, the id shown in the record name, so only data whose TID field holds that value
    // matches this template.
    addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(130)));
  }

  public void constitute() {
    addLazyElementTemplate(TIDTpl.INSTANCE);
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
    addElementTemplate(ParmSynTpl.INSTANCE);
    // ParmVal comes last and is the only template here registered with the extra false argument.
    addElementTemplate(ParmValTpl.INSTANCE, false);
  }

  @Override
  public RichRecord instantiate(final L2ParentElement parent) {
    return new Triplet(parent, this);
  }

}
