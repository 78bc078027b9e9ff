/*
 * Defines the record template for tag "<1045>" (Bilevel Point-Operation Screen Data), built like
 * the other Tag templates here: a check in the constructor, the element list in constitute and Tag
 * instances from instantiate.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.selections.DataSel1045Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Tag1045Tpl extends RichRecordTpl
{

   public static final Tag1045Tpl INSTANCE = new Tag1045Tpl();

   /**
    * Keys that give this tag its own CountTpl and CMRFieldTypeTpl objects rather than the shared
    * FIX_ constants.
    */
   public static final String     DATA_LENGTH = "CMRTag1045DataLength";
   public static final String     FIELD_LENGTH = "CMRTag1045FieldLength";

   public Tag1045Tpl()
   {
      super("<1045>", "Bilevel Point-Operation Screen Data", Icons.CMR_SDF.getImage(), (L2RichLengthTpl) Tag.LENGTH_12);
      // A record is accepted only when the TagIDTpl field holds 0x10 0x45.
      addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]
      { 0x10, 0x45 })));
   }

   public void constitute()
   {
      // The tag ID and a one-byte placeholder go through the lazy variant; the field type, count
      // and data selection follow in this order.
      addLazyElementTemplate(TagIDTpl.INSTANCE);
      addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
      addElementTemplate(new CMRFieldTypeTpl(FIELD_LENGTH));
      addElementTemplate(new CountTpl(DATA_LENGTH));
      addElementTemplate(DataSel1045Tpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent)
   {
      return new Tag(parent, this);
   }

}
