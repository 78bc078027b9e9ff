package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Describes a four-byte unsigned binary offset field with no long description and no value set.
 * Each parent receives its own plain RichField tied to the shared INSTANCE.
 */
public class OffsetTpl extends RichFieldTpl {

   public static final OffsetTpl INSTANCE = new OffsetTpl();

   public OffsetTpl() {
      super("Offset", null, FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
   }

   @Override
   public RichField instantiate(L2ParentElement parentElement) {
      return new RichField(parentElement, this);
   }
}
