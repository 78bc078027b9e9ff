/*
 * Defines the record template for tag "<1070>" (Boundary Condition), following the same
 * constructor, constitute and instantiate pattern as the neighbouring Tag templates.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.selections.DataSel1070Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Tag1070Tpl extends RichRecordTpl
{

   /**
    * Created when the class loads; constitute still has to be called before the element list is
    * filled.
    */
   public static final Tag1070Tpl INSTANCE = new Tag1070Tpl();

   /**
    * Only the count has a tag-specific key; the field type uses CMRFieldTypeTpl.FIX_FIELD_LENGTH.
    */
   public static final String     DATA_LENGTH = "CMRTag1070DataLength";

   public Tag1070Tpl()
   {
      super("<1070>", "Boundary Condition", Icons.CMR_SDF.getImage(), (L2RichLengthTpl) Tag.LENGTH_12);
      // Compares the tag ID against 0x10 0x70.
      addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]
      { 0x10, 0x70 })));
   }

   public void constitute()
   {
      // Registered in this order: ID, placeholder, field type, count, then DataSel1070Tpl.
      addLazyElementTemplate(TagIDTpl.INSTANCE);
      addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
      addElementTemplate(CMRFieldTypeTpl.FIX_FIELD_LENGTH);
      addElementTemplate(new CountTpl(DATA_LENGTH));
      addElementTemplate(DataSel1070Tpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent)
   {
      // Returns a fresh Tag on every call.
      return new Tag(parent, this);
   }

}
