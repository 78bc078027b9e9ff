/*
 * Defines the record template for tag "<1050>" (Multilevel Point-Operation Screen Data): a
 * two-byte ID check, an ordered list of element templates, and Tag instances tied to this
 * template.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.selections.DataSel1050Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Tag1050Tpl extends RichRecordTpl
{

   public static final Tag1050Tpl INSTANCE = new Tag1050Tpl();

   /**
    * Only a data-length key is needed; the field type uses the shared
    * CMRFieldTypeTpl.FIX_FIELD_LENGTH.
    */
   public static final String     DATA_LENGTH = "CMRTag1050DataLength";

   public Tag1050Tpl()
   {
      super("<1050>", "Multilevel Point-Operation Screen Data", Icons.CMR_SDF.getImage(), (L2RichLengthTpl) Tag.LENGTH_12);
      // The tag ID must equal 0x10 0x50 for this template to match.
      addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]
      { 0x10, 0x50 })));
   }

   public void constitute()
   {
      addLazyElementTemplate(TagIDTpl.INSTANCE);
      addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
      // A shared fixed field-type template, unlike 1040 and 1045, which build one from their own
      // key.
      addElementTemplate(CMRFieldTypeTpl.FIX_FIELD_LENGTH);
      addElementTemplate(new CountTpl(DATA_LENGTH));
      addElementTemplate(DataSel1050Tpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent)
   {
      // Each call creates a new Tag and passes this template to it.
      return new Tag(parent, this);
   }

}
