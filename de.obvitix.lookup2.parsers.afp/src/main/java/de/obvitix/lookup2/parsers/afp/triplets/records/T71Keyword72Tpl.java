/*
 * Describes the keyword entry labelled "<FB>", recognised when T71KeywordIDTpl equals 0x72, with
 * fixed length FixedLengthTpl.LENGTH_2 and the REPETITION icon. Its child layout is the lazily
 * added TIDTpl followed by T71KeywordParmTpl, identical to the other keyword templates.
 * instantiate returns a plain RichRecord rather than a Triplet.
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
 * Foreground on Background mixing rule
 */
public class T71Keyword72Tpl extends RichRecordTpl
{
   public static final T71Keyword72Tpl INSTANCE = new T71Keyword72Tpl();

   public T71Keyword72Tpl()
   {
      super("<FB>","Foreground on Background mixing rule", Icons.REPETITION.getImage(), FixedLengthTpl.LENGTH_2);

      // This uses the two-argument CheckFieldMatch, with no leading 1, on T71KeywordIDTpl. The
      // value 0x72 pairs with the "<FB>" label.
      addCheck(new CheckFieldMatch(T71KeywordIDTpl.INSTANCE,ValueFactory.createValue(0x72)));
   }

   public void constitute()
   {
      addLazyElementTemplate(TIDTpl.INSTANCE);
      // T71KeywordParmTpl is added with the one-argument form, the only non-lazy entry.
      addElementTemplate(T71KeywordParmTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      // Plain RichRecord, matching the other three keyword templates.
      return new RichRecord(parent,this);
   }
}
