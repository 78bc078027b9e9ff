/*
 * A read-time field for the Data Matrix modifier. After a successful base read, it stores its own
 * value in the parent context under DataMatrixCodeSubTypeValue. If storing fails, the failure is
 * logged as a warning and the read still counts as successful.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class BCModX20 extends RichField {

  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
  
  public static final String SUBTYPE_VALUE = "DataMatrixCodeSubTypeValue";
  
  public BCModX20(L2ParentElement parentElement, RichFieldTpl template) {
    super(parentElement, template);
  }

  @Override
  public boolean afterRead() {
    // The base read runs first so that getValue holds the parsed byte. If the base read reports
    // failure, that result is returned and nothing is stored.
    boolean superRes = super.afterRead();
    if (!superRes)
      return superRes;

    // Make the modifier available to the parent context as the Data Matrix subtype
    try {
      getContext().getParent().set(SUBTYPE_VALUE, getValue());
    } catch (L2Exception e) {
      LOGGER.warn(getContextVariable(MTrimmedWindow.class).hashCode(), getClass().getSimpleName(), this, e.getLocalizedMessage(), e);
    }
    
    return superRes;
  }
}
