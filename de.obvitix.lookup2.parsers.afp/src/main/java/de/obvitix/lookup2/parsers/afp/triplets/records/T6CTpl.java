/*
 * Describes a triplet kind whose fields name an object and give its offsets. The constructor fixes
 * the "[6C]" label, the triplet icon and TLengthTpl length and adds a check that TIDTpl equals
 * 0x6C. constitute adds the lazy TIDTpl, four fields and one more added with false, and
 * instantiate builds a Triplet around this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObOrentTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjNameTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjTypeT6CTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XobjOsetTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YobjOsetTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Resource Object Include Triplet
 */
public class T6CTpl extends RichRecordTpl //0x6C
{
   public static final T6CTpl INSTANCE = new T6CTpl();

   public T6CTpl()
   {
      super("[6C]","Resource Object Include Triplet",Icons.TRIPLET.getImage(),TLengthTpl.LENGTH);

      // 0x6C is 108 in decimal. The label "[6C]" shows the same value in hexadecimal, so the two
      // must be kept in agreement.
      addCheck(new CheckFieldMatch(1,TIDTpl.INSTANCE,ValueFactory.createValue(0x6C)));
   }

   public void constitute()
   {
      addLazyElementTemplate(TIDTpl.INSTANCE);
      // The type field uses ObjTypeT6CTpl, a template specific to this triplet, rather than a
      // shared type field.
      addElementTemplate(ObjTypeT6CTpl.INSTANCE);
      addElementTemplate(ObjNameTpl.INSTANCE);
      // The X offset precedes the Y offset. Keep that pairing and order when editing.
      addElementTemplate(XobjOsetTpl.INSTANCE);
      addElementTemplate(YobjOsetTpl.INSTANCE);
      // ObOrentTpl is the only entry in this template passed false as the second argument. The
      // four before it use the one-argument form.
      addElementTemplate(ObOrentTpl.INSTANCE,false);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      return new Triplet(parent,this);
   }
}
