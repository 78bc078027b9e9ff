/*
 * Reads the length that comes before a full font name and publishes it as a context variable.
 * FFONTNMETpl resolves that variable through FFN_LENGTH_VARIABLE to size the next field, so this
 * field's afterRead has to run first.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * l2afp internal
 *
 */


public class FFNLGTH extends RichField {

  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); 

  public final static String FFN_LENGTH_VARIABLE = "FFNLengthValue";

  
  public FFNLGTH(final L2ParentElement parentElement, final RichFieldTpl template) {
    super(parentElement, template);
  }


  @Override
  public boolean afterRead() {
    boolean started = super.afterRead();
    if (!started) {
      // Nothing is published when the base read reports failure, and the caller gets the same
      // false back.
      return started;
    }

    try {
      setContextVariable(FFN_LENGTH_VARIABLE, this.getValue());
    } catch (L2Exception e) {
      LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, e.getLocalizedMessage(), e);
      this.getParent().setMarker(Marker.ERROR);
      // A fixed fallback of 28 keeps the variable defined, so the dependent length expression
      // still resolves after a failed read.
      setContextVariable(FFN_LENGTH_VARIABLE, ValueFactory.createValue(Integer.valueOf(28)));
    }

    return started;
  }

}
