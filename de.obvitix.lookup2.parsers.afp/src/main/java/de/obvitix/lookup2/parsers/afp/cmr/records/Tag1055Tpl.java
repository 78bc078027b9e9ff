/*
 * Defines the record template for tag "<1055>" (Error Diffusion Filter); its element order is tag
 * ID, one-byte placeholder, fixed field type, count, and then the DataSel1055Tpl selection.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.selections.DataSel1055Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Tag1055Tpl extends RichRecordTpl
{

   /**
    * A single shared template object; construction adds the ID check but leaves constitute for a
    * later call.
    */
   public static final Tag1055Tpl INSTANCE = new Tag1055Tpl();

   public static final String     DATA_LENGTH = "CMRTag1055DataLength";

   public Tag1055Tpl()
   {
      super("<1055>", "Error Diffusion Filter", Icons.CMR_SDF.getImage(), (L2RichLengthTpl) Tag.LENGTH_12);
      // The check compares the TagIDTpl field to 0x10 0x55.
      addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]
      { 0x10, 0x55 })));
   }

   public void constitute()
   {
      // Swapping these calls changes the order in which the element templates are registered.
      addLazyElementTemplate(TagIDTpl.INSTANCE);
      addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
      addElementTemplate(CMRFieldTypeTpl.FIX_FIELD_LENGTH);
      addElementTemplate(new CountTpl(DATA_LENGTH));
      addElementTemplate(DataSel1055Tpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent)
   {
      // Returns a new Tag bound to the given parent and this template.
      return new Tag(parent, this);
   }

}
