/*
 * Defines the record template for tag "<1075>" (Threshold Value); like 1040, 1045 and 1080, it
 * creates its own field-type and count templates from key strings instead of the fixed shared
 * ones.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.selections.DataSel1075Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Tag1075Tpl extends RichRecordTpl
{

   public static final Tag1075Tpl INSTANCE = new Tag1075Tpl();

   /**
    * Keys handed to CountTpl and CMRFieldTypeTpl; each constitute call creates new objects from
    * them.
    */
   public static final String     DATA_LENGTH = "CMRTag1075DataLength";
   public static final String     FIELD_LENGTH = "CMRTag1075FieldLength";

   public Tag1075Tpl()
   {
      super("<1075>", "Threshold Value", Icons.CMR_SDF.getImage(), (L2RichLengthTpl) Tag.LENGTH_12);
      // The check passes only for tag ID bytes 0x10 0x75.
      addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]
      { 0x10, 0x75 })));
   }

   public void constitute()
   {
      // Two leading templates are added lazily, then the field type, count and DataSel1075Tpl.
      addLazyElementTemplate(TagIDTpl.INSTANCE);
      addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
      addElementTemplate(new CMRFieldTypeTpl(FIELD_LENGTH));
      addElementTemplate(new CountTpl(DATA_LENGTH));
      addElementTemplate(DataSel1075Tpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent)
   {
      // Returns a new Tag linked to the parent and this template.
      return new Tag(parent, this);
   }

}
