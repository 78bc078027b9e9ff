/*
 * Describes the keyword entry labelled "<FF>", recognised when T71KeywordIDTpl equals 0x73. It
 * shares the fixed FixedLengthTpl.LENGTH_2 length, the REPETITION icon and the two-entry child
 * layout of the other keyword templates. instantiate yields a plain RichRecord tied to this
 * template.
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
 * Foreground on Foreground mixing rule
 */
public class T71Keyword73Tpl extends RichRecordTpl
{
   public static final T71Keyword73Tpl INSTANCE = new T71Keyword73Tpl();

   public T71Keyword73Tpl()
   {
      super("<FF>","Foreground on Foreground mixing rule", Icons.REPETITION.getImage(), FixedLengthTpl.LENGTH_2);

      // 0x73 is the highest of the four keyword values, 0x70 through 0x73, used by these
      // templates, one per label.
      addCheck(new CheckFieldMatch(T71KeywordIDTpl.INSTANCE,ValueFactory.createValue(0x73)));
   }

   public void constitute()
   {
      addLazyElementTemplate(TIDTpl.INSTANCE);
      // T71KeywordParmTpl comes after the lazy TIDTpl, as in each keyword template.
      addElementTemplate(T71KeywordParmTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      // Returns a RichRecord, not a Triplet.
      return new RichRecord(parent,this);
   }
}
