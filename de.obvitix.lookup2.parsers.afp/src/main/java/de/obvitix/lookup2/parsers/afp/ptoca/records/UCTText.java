package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * Record for the text that follows a UCT control sequence.
 */
public class UCTText extends CSRecord {

  public UCTText(L2ParentElement aParentElement, RichRecordTpl aTemplate) {
    super(aParentElement, aTemplate);
  }

  @Override
  public boolean afterRead() {
    final boolean result = super.afterRead();

    // On a failed read the flag stays set, so the context is left as it was.
    if(!result)
      return result;

    // the text has been read, so the flag no longer applies
    removeContextVariable("UCTHasFollowingBytes");

    return result;
  }

}
