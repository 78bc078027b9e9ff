/*
 * Defines the record template for tag "<1065>" (Raster Direction); the constructor adds a tag-ID
 * check, and constitute registers five element templates, two of them through
 * addLazyElementTemplate.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.selections.DataSel1065Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Tag1065Tpl extends RichRecordTpl
{

   public static final Tag1065Tpl INSTANCE = new Tag1065Tpl();

   /**
    * The key given to the CountTpl created in constitute.
    */
   public static final String     DATA_LENGTH = "CMRTag1065DataLength";

   public Tag1065Tpl()
   {
      super("<1065>", "Raster Direction", Icons.CMR_SDF.getImage(), (L2RichLengthTpl) Tag.LENGTH_12);
      // The two check bytes 0x10 0x65 carry the digits of the "<1065>" label.
      addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]
      { 0x10, 0x65 })));
   }

   public void constitute()
   {
      // The tag ID and the one-byte placeholder are added via addLazyElementTemplate, the
      // remaining three via addElementTemplate.
      addLazyElementTemplate(TagIDTpl.INSTANCE);
      addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
      addElementTemplate(CMRFieldTypeTpl.FIX_FIELD_LENGTH);
      addElementTemplate(new CountTpl(DATA_LENGTH));
      addElementTemplate(DataSel1065Tpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent)
   {
      // Creates the Tag element for this template under the given parent.
      return new Tag(parent, this);
   }

}
