/*
 * Describes a triplet kind whose body is a single container entry. The constructor sets the "[71]"
 * label, triplet icon and TLengthTpl length and requires TIDTpl to equal 0x71. constitute adds the
 * lazy TIDTpl and then T71KeywordsContainerTpl, and instantiate builds a Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.T71KeywordsContainerTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Presentation Space Mixing Rules Triplet
 */
public class T71Tpl extends RichRecordTpl //0x71
{
   public static final T71Tpl INSTANCE = new T71Tpl();

   public T71Tpl()
   {
      super("[71]","Presentation Space Mixing Rules Triplet",Icons.TRIPLET.getImage(),TLengthTpl.LENGTH);

      // The triplet check tests TIDTpl with a leading 1. This differs from the keyword template
      // T71Keyword71Tpl, which also matches 0x71 but on T71KeywordIDTpl.
      addCheck(new CheckFieldMatch(1,TIDTpl.INSTANCE,ValueFactory.createValue(0x71)));
   }

   public void constitute()
   {
      addLazyElementTemplate(TIDTpl.INSTANCE);
      // A container template rather than individual fields fills everything after the identifier.
      addElementTemplate(T71KeywordsContainerTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      return new Triplet(parent,this);
   }
}
