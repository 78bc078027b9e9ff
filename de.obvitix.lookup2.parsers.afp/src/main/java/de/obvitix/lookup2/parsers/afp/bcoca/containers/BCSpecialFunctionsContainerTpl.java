/*
 * Defines the hidden container template for barcode special-function records, whose length comes
 * from InnerLengthTpl rather than a fixed byte count. The singleton gets a name, a null
 * description and an icon. constitute then passes five record template singletons to
 * addElementTemplate, and instantiate yields one RichContainer per occurrence, all sharing this
 * template.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.bcoca.records.BCSpecialFunctionsX1CTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.records.BCSpecialFunctionsX1DTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.records.BCSpecialFunctionsX1ETpl;
import de.obvitix.lookup2.parsers.afp.bcoca.records.BCSpecialFunctionsX20x02Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.records.BCSpecialFunctionsX20x03Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class BCSpecialFunctionsContainerTpl extends RichContainerTpl {

  // SINGLETON
  public static final BCSpecialFunctionsContainerTpl INSTANCE = new BCSpecialFunctionsContainerTpl();

  public BCSpecialFunctionsContainerTpl() {
    super("BC Special Functions Container", null,
        Icons.BCOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
    setVisible(false);
  }

  /**
   * The calls run X1C, X1D, X1E, then the two X20 variants 02 and 03; running constitute again
   * would add them all again.
   */
  public void constitute() {
    addElementTemplate(BCSpecialFunctionsX1CTpl.INSTANCE);
    addElementTemplate(BCSpecialFunctionsX1DTpl.INSTANCE);
    addElementTemplate(BCSpecialFunctionsX1ETpl.INSTANCE);
    addElementTemplate(BCSpecialFunctionsX20x02Tpl.INSTANCE);
    addElementTemplate(BCSpecialFunctionsX20x03Tpl.INSTANCE);
  }

  @Override
  public RichContainer instantiate(final L2ParentElement parentElement) {
    return new RichContainer(parentElement, this);
  }

}
