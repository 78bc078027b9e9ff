/*
 * Describes one keyword entry with the label "<BB>", recognised when T71KeywordIDTpl equals 0x70.
 * Unlike the triplet templates, it uses the REPETITION icon and FixedLengthTpl.LENGTH_2, calls
 * CheckFieldMatch without a leading position argument, and instantiate returns a plain RichRecord.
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
 * Background on Background mixing rule
 */
public class T71Keyword70Tpl extends RichRecordTpl
{
   public static final T71Keyword70Tpl INSTANCE = new T71Keyword70Tpl();

   public T71Keyword70Tpl()
   {
      super("<BB>","Background on Background mixing rule", Icons.REPETITION.getImage(), FixedLengthTpl.LENGTH_2);

      // Among the four keyword templates, only this value and the label differ: 0x70 for <BB>,
      // 0x71 for <BF>, 0x72 for <FB>, 0x73 for <FF>. Keep each value distinct.
      addCheck(new CheckFieldMatch(T71KeywordIDTpl.INSTANCE,ValueFactory.createValue(0x70)));
   }

   public void constitute()
   {
      addLazyElementTemplate(TIDTpl.INSTANCE);
      // T71KeywordParmTpl follows the lazily added TIDTpl, the same two entries in each keyword
      // template.
      addElementTemplate(T71KeywordParmTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      // A plain RichRecord instead of a Triplet, consistent with the non-triplet icon and fixed
      // length chosen in the constructor.
      return new RichRecord(parent,this);
   }
}
