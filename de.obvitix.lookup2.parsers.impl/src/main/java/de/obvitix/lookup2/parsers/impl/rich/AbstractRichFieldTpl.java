/*
 * Field template that adds a data type, taken from the constructor or, when that is null, from a
 * value set later at runtime. It also offers helpers for matching and printing values against an
 * optional value set.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichFieldTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public abstract class AbstractRichFieldTpl<L2E extends AbstractRichField<?>>
      extends AbstractRichElementTpl<L2E>
      implements L2RichFieldTpl<L2E> {

   private final L2RichDataType<? extends L2RichValue<?>> dataType;

   public AbstractRichFieldTpl(String id, String title, L2RichLengthTpl<?> length, L2RichDataType<? extends L2RichValue<?>> dataType) {
      super(id, title, length);
      this.dataType = dataType;
   }

   /**
    * Data type set while reading, for templates built without one.
    */
   private L2RichDataType<?> runtimeDataType;

   public L2RichDataType<?> getDataType() {
      // A data type given to the constructor always wins; the runtime one is used only when that
      // is null.
      return dataType != null ? dataType : runtimeDataType;
   }

   public void setRuntimeDataType(L2RichDataType<?> runtimeDataType) throws L2Exception {
      this.runtimeDataType = runtimeDataType;
   }

   public boolean hasValueSet() {
      // getValueSet returns null here, so without an override this is false and matchingEntity
      // returns null.
      if (getValueSet() != null && getValueSet().length > 0) {
         return true;
      }
      return false;
   }

   public L2RichValueEntity[] getValueSet() {
      return null;
   }

   public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest) {
      if (getValueSet() != null && valueToTest != null) {
         for (L2RichValueEntity ve: getValueSet()) {
            // Returns the first entity whose value equals valueToTest, using the entity value's
            // equals.
            if (ve.getValue().equals(valueToTest)) {
               return ve;
            }
         }
      }
      return null;
   }

   public String printValue(L2RichValue<?> value) throws L2Exception {
      return value.toString();
   }

   public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
      // Appends the value's raw bytes in hex, with 0x as the prefix argument, after its toString.
      return value.toString() + " - " + ValueHelper.bytesToHexString(value.asArray(), null, "0x", null);
   }
}
