/*
 * Defines the record template for tag "<2011>" (Tone Transfer Curve Length): the constructor
 * checks the tag ID, constitute registers the ID, placeholder, fixed field type, count and
 * DataSel2011Tpl in that order, and instantiate wraps data in a Tag.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.selections.DataSel2011Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Tag2011Tpl extends RichRecordTpl
{

   public static final Tag2011Tpl INSTANCE    = new Tag2011Tpl();

   /**
    * The key for the CountTpl built in constitute; the field type needs no key.
    */
   public static final String     DATA_LENGTH = "CMRTag2011DataLength";

   public Tag2011Tpl()
   {
      super("<2011>", "Tone Transfer Curve Length", Icons.CMR_SDF.getImage(), (L2RichLengthTpl) Tag.LENGTH_12);
      // Only tag ID 0x20 0x11 passes, matching the "<2011>" label.
      addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]
      { 0x20, 0x11 })));
   }

   public void constitute()
   {
      // The first two templates go through addLazyElementTemplate.
      addLazyElementTemplate(TagIDTpl.INSTANCE);
      addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
      addElementTemplate(CMRFieldTypeTpl.FIX_FIELD_LENGTH);
      addElementTemplate(new CountTpl(DATA_LENGTH));
      addElementTemplate(DataSel2011Tpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent)
   {
      // Each call returns a new Tag tied to the given parent.
      return new Tag(parent, this);
   }

}
