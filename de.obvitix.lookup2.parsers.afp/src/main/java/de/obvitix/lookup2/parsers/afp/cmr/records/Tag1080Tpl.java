/*
 * Defines the record template for tag "<1080>" (Quantization Boundary Table), with a tag-ID check
 * in the constructor, an ordered element list in constitute and a Tag returned by instantiate.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.selections.DataSel1080Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Tag1080Tpl extends RichRecordTpl
{

   public static final Tag1080Tpl INSTANCE = new Tag1080Tpl();

   /**
    * Tag-specific keys for the count and field-type templates built in constitute.
    */
   public static final String     DATA_LENGTH = "CMRTag1080DataLength";
   public static final String     FIELD_LENGTH = "CMRTag1080FieldLength";

   public Tag1080Tpl()
   {
      super("<1080>", "Quantization Boundary Table", Icons.CMR_SDF.getImage(), (L2RichLengthTpl) Tag.LENGTH_12);
      // 0x80 needs the (byte) cast because 128 is above Java's byte maximum of 127; the stored
      // byte is -128, whose bits still equal 0x80.
      addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]
      { 0x10, (byte) 0x80 })));
   }

   public void constitute()
   {
      // The same five-step order as the other tag templates, ending with DataSel1080Tpl.
      addLazyElementTemplate(TagIDTpl.INSTANCE);
      addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
      addElementTemplate(new CMRFieldTypeTpl(FIELD_LENGTH));
      addElementTemplate(new CountTpl(DATA_LENGTH));
      addElementTemplate(DataSel1080Tpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent)
   {
      return new Tag(parent, this);
   }

}
