package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Internal inheritance of {@link RichField} computing the element count from the read value and the multiplier of
 * the matching field type.
 * 
 */
public class CMRFieldType extends RichField {

  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP CMR)");

  public CMRFieldType(final L2ParentElement parent, final RichFieldTpl template) {
    super(parent, template);
  }

  @Override
  public boolean afterRead() {
    // Count computation only runs when the base read allows parsing to continue; otherwise the
    // result is passed on unchanged.
    final boolean proceed = super.afterRead();

    if (!proceed) {
      return proceed;
    }

    try {
      // Needs a CMRFieldTypeTpl field found below the parent, and its matching entity gives the
      // multiplier; without a matching entity the count is not computed and the parent is marked.
      final CMRFieldTypeTpl.FieldTypes type = (CMRFieldTypeTpl.FieldTypes) ((RichField) ((L2RichParentElement) getParent())
          .findDownTpl(CMRFieldTypeTpl.class)).matchingEntity();
      if (type == null) {
        getParent().setMarker(Marker.ERROR);
        return proceed;
      }
      count = getValue().asLong();
      // The element count is the read value times the multiplier, e.g. 5 read with a multiplier of
      // 3 gives 15.
      count = count * type.getMultiplier();

      countValue = new LongValue(count);

      // Publishes this field's own multiplier under the configured name so later length templates
      // can read it from the global context.
      if (((CMRFieldTypeTpl) getTemplate()).getFieldLengthName() != null) {
        setGlobalContextVariable(((CMRFieldTypeTpl) getTemplate()).getFieldLengthName(), Integer
            .valueOf(((CMRFieldTypeTpl.FieldTypes) matchingEntity()).getMultiplier()));
      }
    }
    catch (final L2Exception e) {
      // On failure, count and countValue keep their earlier values, and the parent is marked as
      // erroneous while parsing continues.
      LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,
          e.getLocalizedMessage(), e);
      getParent().setMarker(Marker.ERROR);
    }

    return proceed;
  }

  /**
   * Holds zero until afterRead has computed it.
   */
  public long getCount() {
    return count;
  }

  /**
   * Returns null until afterRead has computed a count.
   */
  public LongValue getCountValue() {
    return countValue;
  }

  private long count;
  private LongValue countValue;

}
