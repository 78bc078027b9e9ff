/*
 * Template for the unchained Unicode Complex Text control sequence, accepted when the CSTypeTpl
 * field holds 106. Its length comes from CSLengthTpl.LENGTH, constitute lays out a fixed header of
 * named fields separated by placeholder parts, and instantiate returns a plain CSRecord.
 * UCTTextTpl, a separate template, reads UCT text by way of context variables.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.ALTIPOSTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.BIDICTTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CTFLGSTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CTLNGTHTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.GLYPHCTTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.UCTVERSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class UCTuTpl extends RichRecordTpl implements IUnchainedCS {

  public static final UCTuTpl INSTANCE = new UCTuTpl();

  public UCTuTpl() {
    super("UCT", "Unicode Complex Text (unchained)", Icons.PTOCA_SDF.getImage(), CSLengthTpl.LENGTH);

    addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(106)));
  }

  @Override
  public void constitute() {
    addLazyElementTemplate(CSTypeTpl.INSTANCE);
    addElementTemplate(UCTVERSTpl.INSTANCE);
    // PlaceholderTpl parts keep the gaps between named fields. The order of all ten calls sets
    // where each field sits, so inserting or removing one moves every later field.
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
    addElementTemplate(CTLNGTHTpl.INSTANCE);
    addElementTemplate(CTFLGSTpl.INSTANCE);
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
    addElementTemplate(BIDICTTpl.INSTANCE);
    addElementTemplate(GLYPHCTTpl.INSTANCE);
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
    addElementTemplate(ALTIPOSTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement aParentElement) {
    return new CSRecord(aParentElement, this);
  }

}
