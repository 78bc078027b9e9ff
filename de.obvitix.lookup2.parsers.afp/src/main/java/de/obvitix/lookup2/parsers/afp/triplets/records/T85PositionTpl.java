/*
 * Template for one repeated position entry: a fixed-length record with a single OpPos field. It is
 * built as a T85Position, so each entry is labelled by its index.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.fields.OpPosTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class T85PositionTpl extends RichRecordTpl {

  public static final T85PositionTpl INSTANCE = new T85PositionTpl();

  public T85PositionTpl() {
    // The description is null and the icon marks a repetition. The length is fixed by
    // FixedLengthTpl.LENGTH_2 instead of coming from TLengthTpl as in the triplet templates.
    super("T.85 Position", null, Icons.REPETITION.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
  }

  public void constitute() {
    addElementTemplate(OpPosTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(final L2ParentElement parent) {
    return new T85Position(parent, this);
  }

}
