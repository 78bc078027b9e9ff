package de.obvitix.lookup2.parsers.impl.rich.attributes;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpression;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpressionTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class VariableOffsetAttributes extends OffsetAttributes {

  private final static CdoLogger LOGGER = new CdoLogger("Structure");
  private final L2RichExpressionTpl offsetEx;

  public VariableOffsetAttributes(L2RichExpressionTpl offsetEx, boolean mandatory, boolean lazy) {
    super(mandatory, lazy);

    this.offsetEx = offsetEx;
  }

  @Override
  public long getOffset() {
    // Delegates with a null context, so the offset expression is instantiated without any context.
    return getOffset(null);
  }

  /**
   * Evaluates the offset expression in the given context; returns -1 if the evaluation fails.
   */
  @Override
  public long getOffset(L2Context currentMeta) {
    try {
      // The template is instantiated again on each call, so the result follows the context given
      // for that call.
      final L2RichExpression ex = offsetEx.instantiate(currentMeta);

      return ex.getValue().asLong();
    } catch (L2Exception e) {
      // The log entry is keyed by the hash code of the window object taken from the context, if a context is given.
      LOGGER.fatal(currentMeta == null ? 0 : currentMeta.get(MTrimmedWindow.class).hashCode(), e.getLocalizedMessage(), e);

      return -1L;
    }
  }

}
