/*
 * Describes the keyword entry labelled "<BF>", recognised when T71KeywordIDTpl equals 0x71. Like
 * its three sibling keyword templates, it has a fixed length of FixedLengthTpl.LENGTH_2 and the
 * REPETITION icon. constitute lists the lazy TIDTpl and then T71KeywordParmTpl, and instantiate
 * creates a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.fields.T71KeywordIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.T71KeywordParmTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Background on Foreground mixing rule
 */
public class T71Keyword71Tpl extends RichRecordTpl
{
   public static final T71Keyword71Tpl INSTANCE = new T71Keyword71Tpl();

   public T71Keyword71Tpl()
   {
      super("<BF>","Background on Foreground mixing rule", Icons.REPETITION.getImage(), FixedLengthTpl.LENGTH_2);

      // The value 0x71 separates this template from the siblings that use 0x70, 0x72 and 0x73. It
      // must also not be changed without changing the "<BF>" label.
      addCheck(new CheckFieldMatch(T71KeywordIDTpl.INSTANCE,ValueFactory.createValue(0x71)));
   }

   public void constitute()
   {
      addLazyElementTemplate(TIDTpl.INSTANCE);
      // This is the same parameter template every keyword template in this document uses.
      addElementTemplate(T71KeywordParmTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      // Not a Triplet, unlike the templates using TLengthTpl.
      return new RichRecord(parent,this);
   }
}
