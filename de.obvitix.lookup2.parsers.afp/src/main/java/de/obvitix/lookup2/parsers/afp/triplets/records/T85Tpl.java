/*
 * Describes the Finishing Operation Triplet, identified by TID 133 (0x85). After the TID come
 * FOpType, FOpOpt, a FIXLEN_1 placeholder, RefEdge, FOpCnt and AxOffst. A positions container
 * template comes last. Each occurrence becomes a plain Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.T85PositionsContainerTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.AxOffstTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FOpCntTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FOpOptTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FOpTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.RefEdgeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T85Tpl extends RichRecordTpl {

  public static final T85Tpl INSTANCE = new T85Tpl();

  /**
   * Constructor, will be executed only once! Defines the record-name, the id and the length-type.
   *
   */
  public T85Tpl() {
    super("[85]", "Finishing Operation Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
    addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(133)));
  }

  public void constitute() {
    // The calls run in field order. The FIXLEN_1 placeholder sits between FOpOpt and RefEdge and,
    // like the TID, is added lazily.
    addLazyElementTemplate(TIDTpl.INSTANCE);
    addElementTemplate(FOpTypeTpl.INSTANCE);
    addElementTemplate(FOpOptTpl.INSTANCE);
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
    addElementTemplate(RefEdgeTpl.INSTANCE);
    addElementTemplate(FOpCntTpl.INSTANCE);
    addElementTemplate(AxOffstTpl.INSTANCE);
    // The positions container comes last and is the only entry here registered with the extra
    // false argument.
    addElementTemplate(T85PositionsContainerTpl.INSTANCE, false);
  }

  @Override
  public RichRecord instantiate(final L2ParentElement parent) {
    return new Triplet(parent, this);
  }

}
