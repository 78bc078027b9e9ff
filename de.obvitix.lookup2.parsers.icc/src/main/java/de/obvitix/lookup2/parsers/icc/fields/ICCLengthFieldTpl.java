/*
 * Describes a four-byte unsigned binary length field with no long description and no value set.
 * instantiate gives each parent its own plain RichField bound to the shared INSTANCE.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ICCLengthFieldTpl extends RichFieldTpl {

   public static final ICCLengthFieldTpl INSTANCE = new ICCLengthFieldTpl();

   public ICCLengthFieldTpl() {
      super("ICC Length Field", null, FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
   }

   @Override
   public RichField instantiate(L2ParentElement parentElement) {
      return new RichField(parentElement, this);
   }
}
