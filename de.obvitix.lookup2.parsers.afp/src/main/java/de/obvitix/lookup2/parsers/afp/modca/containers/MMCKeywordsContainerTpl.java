/*
 * Describes a hidden container template that gathers the MMC keyword record templates as its
 * possible children. It builds RichContainerContext nodes for each parsed occurrence. The static
 * INSTANCE is constructed with an empty child list. Calling constitute later registers twenty-two
 * keyword templates in a fixed sequence. Parsed content is then matched against those templates by
 * the RichContainerTpl machinery.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeyword0ETpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeyword90Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeyword91Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordA0Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordA1Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordA2Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordB4Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordB5Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordD1Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordD2Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordE0Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordE1_1Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordE1_2Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordE8Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordE9Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordF1Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordF2Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordF3Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordF4Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordF8Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordF9Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCKeywordFCTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

@SuppressWarnings("nls")
public class MMCKeywordsContainerTpl extends RichContainerTpl
{
  public static final MMCKeywordsContainerTpl INSTANCE = new MMCKeywordsContainerTpl();

  public MMCKeywordsContainerTpl()
  {
    // The display label says Repeating Groups even though the children are keyword templates; the
    // label and the class name are set independently.
    super("MMC Repeating Groups", null, Icons.SF_GROUP.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
    // Hidden, so each keyword appears directly under the enclosing element rather than under a
    // wrapper node.
    setVisible(false);
  }

  /**
   * Registers every keyword template this container accepts, one addElementTemplate call each, in
   * the order written. A keyword template left out of this list is never offered as a child of
   * this container. Adding a new keyword needs a matching record template with an INSTANCE field
   * and a new call here. Calling constitute twice would register every template twice.
   */
  public void constitute()
  {
    // The templates are added roughly in ascending order of the hex-like suffix in their names,
    // from 0E through FC.
    addElementTemplate(MMCKeyword0ETpl.INSTANCE);
    addElementTemplate(MMCKeyword90Tpl.INSTANCE);
    addElementTemplate(MMCKeyword91Tpl.INSTANCE);
    addElementTemplate(MMCKeywordA0Tpl.INSTANCE);
    addElementTemplate(MMCKeywordA1Tpl.INSTANCE);
    addElementTemplate(MMCKeywordA2Tpl.INSTANCE);
    addElementTemplate(MMCKeywordB4Tpl.INSTANCE);
    addElementTemplate(MMCKeywordB5Tpl.INSTANCE);
    addElementTemplate(MMCKeywordD1Tpl.INSTANCE);
    addElementTemplate(MMCKeywordD2Tpl.INSTANCE);
    addElementTemplate(MMCKeywordE0Tpl.INSTANCE);
    // The E1 stem has two separate templates, E1_1 and E1_2, and both are registered; dropping
    // either removes that variant.
    addElementTemplate(MMCKeywordE1_1Tpl.INSTANCE);
    addElementTemplate(MMCKeywordE1_2Tpl.INSTANCE);
    addElementTemplate(MMCKeywordE8Tpl.INSTANCE);
    addElementTemplate(MMCKeywordE9Tpl.INSTANCE);
    addElementTemplate(MMCKeywordF1Tpl.INSTANCE);
    addElementTemplate(MMCKeywordF2Tpl.INSTANCE);
    addElementTemplate(MMCKeywordF3Tpl.INSTANCE);
    addElementTemplate(MMCKeywordF4Tpl.INSTANCE);
    addElementTemplate(MMCKeywordF8Tpl.INSTANCE);
    addElementTemplate(MMCKeywordF9Tpl.INSTANCE);
    addElementTemplate(MMCKeywordFCTpl.INSTANCE);
  }

  /**
   * Returns a RichContainerContext, matching the other context-building container templates in
   * this package.
   */
  @Override
  public RichContainer instantiate(L2ParentElement parent)
  {
    return new RichContainerContext(parent, this);
  }
}
