/*
 * Describes one triplet kind for the parser. The constructor sets the label "[68]", a description,
 * the triplet icon and the TLengthTpl length template, and adds a check that the TIDTpl field
 * equals 0x68. constitute lists the child templates, and instantiate wraps parsed data in a
 * Triplet bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.MedOrientTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Medium Orientation Triplet
 */
public class T68Tpl extends RichRecordTpl //0x68
{
   /**
    * Shared instance that other templates reference as T68Tpl.INSTANCE, the same way this class
    * uses TIDTpl.INSTANCE and MedOrientTpl.INSTANCE.
    */
   public static final T68Tpl INSTANCE = new T68Tpl();

   public T68Tpl()
   {
      super("[68]","Medium Orientation Triplet",Icons.TRIPLET.getImage(),TLengthTpl.LENGTH);

      // The value 0x68 must stay in step with the "[68]" label and the trailing class comment.
      // Triplet templates pass 1 as the first argument, while the keyword templates here use the
      // two-argument form.
      addCheck(new CheckFieldMatch(1,TIDTpl.INSTANCE,ValueFactory.createValue(0x68)));
   }

   public void constitute()
   {
      addLazyElementTemplate(TIDTpl.INSTANCE);
      addElementTemplate(MedOrientTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      return new Triplet(parent,this);
   }
}
