/*
 * Defines the record template for tag "<1060>" (Location of Current Pixel): the constructor sets
 * the label, description, icon and Tag.LENGTH_12 length template, constitute lists the elements,
 * and instantiate returns a Tag.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.selections.DataSel1060Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Tag1060Tpl extends RichRecordTpl
{

   public static final Tag1060Tpl INSTANCE = new Tag1060Tpl();

   /**
    * The key for this tag's own CountTpl; the field type uses the shared fixed template.
    */
   public static final String     DATA_LENGTH = "CMRTag1060DataLength";

   public Tag1060Tpl()
   {
      // Uses the same icon and length template as the other CMR tag templates here.
      super("<1060>", "Location of Current Pixel", Icons.CMR_SDF.getImage(), (L2RichLengthTpl) Tag.LENGTH_12);
      // Only a tag ID of 0x10 0x60 passes this check.
      addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]
      { 0x10, 0x60 })));
   }

   public void constitute()
   {
      addLazyElementTemplate(TagIDTpl.INSTANCE);
      addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
      // The field type and count come before the data selection DataSel1060Tpl.
      addElementTemplate(CMRFieldTypeTpl.FIX_FIELD_LENGTH);
      addElementTemplate(new CountTpl(DATA_LENGTH));
      addElementTemplate(DataSel1060Tpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent)
   {
      return new Tag(parent, this);
   }

}
