/*
 * Defines the record template for tag "<1040>" (Offset Tiling): the constructor adds a tag-ID
 * check, constitute registers the element templates in order, and instantiate wraps a parsed
 * record in a Tag bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.selections.DataSel1040Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Tag1040Tpl extends RichRecordTpl
{

   /**
    * Built when the class loads; the constructor adds only the check, so the element templates
    * appear only once constitute is called.
    */
   public static final Tag1040Tpl INSTANCE = new Tag1040Tpl();

   /**
    * String keys passed to CountTpl and CMRFieldTypeTpl in constitute, in place of the shared
    * fixed templates.
    */
   public static final String     DATA_LENGTH = "CMRTag1040DataLength";
   public static final String     FIELD_LENGTH = "CMRTag1040FieldLength";

   public Tag1040Tpl()
   {
      super("<1040>", "Offset Tiling", Icons.CMR_SDF.getImage(), (L2RichLengthTpl) Tag.LENGTH_12);
      // Matches only a tag ID of bytes 0x10 0x40, the digits of the "<1040>" label.
      addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]
      { 0x10, 0x40 })));
   }

   public void constitute()
   {
      addLazyElementTemplate(TagIDTpl.INSTANCE);
      addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
      addElementTemplate(new CMRFieldTypeTpl(FIELD_LENGTH));
      addElementTemplate(new CountTpl(DATA_LENGTH));
      addElementTemplate(DataSel1040Tpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent)
   {
      return new Tag(parent, this);
   }

}
