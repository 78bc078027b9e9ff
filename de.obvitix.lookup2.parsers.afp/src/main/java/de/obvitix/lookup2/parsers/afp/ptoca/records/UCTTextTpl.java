/*
 * Template for the text that follows a UCT control sequence, driven by context variables rather
 * than a type field. Its length is the value of the variable UCTFollowingBytesCount, and its check
 * passes only while UCTHasFollowingBytes equals CTLNGTH.BOOLEAN_TRUE_VAL. Its single UCTDATATpl
 * field is wrapped in a UCTText record, whose afterRead removes UCTHasFollowingBytes once a read
 * succeeds, so this template stops matching until the flag is set again.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CTLNGTH;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.UCTDATATpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class UCTTextTpl extends RichRecordTpl {

  public static final LengthExpressionTpl LENGTH =
      new LengthExpressionTpl(new VariableExTpl("UCTFollowingBytesCount"));

  public static final UCTTextTpl INSTANCE = new UCTTextTpl();

  public UCTTextTpl() {
    super("UCTText", "UCT Text", Icons.PTOCA_SDF.getImage(), LENGTH);

    addCheck(new CheckExpressionMatch(1,
        new VariableExTpl("UCTHasFollowingBytes"),
        CTLNGTH.BOOLEAN_TRUE_VAL));
  }

  @Override
  public void constitute() {
    addElementTemplate(UCTDATATpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement aParentElement) {
    return new UCTText(aParentElement, this);
  }

}
