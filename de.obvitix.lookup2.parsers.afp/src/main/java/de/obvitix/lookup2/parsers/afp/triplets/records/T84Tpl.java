/*
 * Describes the Font Resolution and Metric Technology Triplet. After the TID, which the check
 * requires to be 132 (0x84), the record holds three fields: MetTech, RPuBase and RPUnits,
 * registered in that order. Parsed occurrences are plain Triplet records.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.MetTechTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.RPUnitsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.RPuBaseTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T84Tpl extends RichRecordTpl {

  public static final T84Tpl INSTANCE = new T84Tpl();

  /**
   * Constructor, will be executed only once! Defines the record-name, the id and the length-type.
   *
   */
  public T84Tpl() {
    // As in the other triplet templates here, the length comes from TLengthTpl.LENGTH, cast to the
    // rich length interface that the superclass constructor takes.
    super("[84]", "Font Resolution and Metric Technology Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
    addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(132)));
  }

  public void constitute() {
    // TID is added lazily, as in the other [8x] templates, while the three content fields use the
    // plain call.
    addLazyElementTemplate(TIDTpl.INSTANCE);
    addElementTemplate(MetTechTpl.INSTANCE);
    addElementTemplate(RPuBaseTpl.INSTANCE);
    addElementTemplate(RPUnitsTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(final L2ParentElement parent) {
    return new Triplet(parent, this);
  }

}
