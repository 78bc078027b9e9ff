/*
 * Defines the record template for tag "<2004>" (Tone Transfer Curve Subset); unlike its
 * neighbours, it needs no key strings and uses only the shared fixed field-type and count
 * templates.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRFieldTypeTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CountTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TagIDTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.ToneTransferCurveSubsetTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Tag2004Tpl extends RichRecordTpl
{

   /**
    * A shared instance; this class declares no DATA_LENGTH or FIELD_LENGTH key.
    */
   public static final Tag2004Tpl INSTANCE = new Tag2004Tpl();

   public Tag2004Tpl()
   {
      super("<2004>", "Tone Transfer Curve Subset", Icons.CMR_SDF.getImage(), (L2RichLengthTpl) Tag.LENGTH_12);
      // Matches only tag ID bytes 0x20 0x04.
      addCheck(new CheckFieldMatch(TagIDTpl.INSTANCE, ValueFactory.createValue(new byte[]
      { 0x20, 0x04 })));
   }

   public void constitute()
   {
      addLazyElementTemplate(TagIDTpl.INSTANCE);
      addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
      addElementTemplate(CMRFieldTypeTpl.FIX_FIELD_LENGTH);
      // CountTpl.FIX_DATA_LENGTH is shared rather than built from a key, and the data element is
      // ToneTransferCurveSubsetTpl instead of a DataSel selection.
      addElementTemplate(CountTpl.FIX_DATA_LENGTH);
      addElementTemplate(ToneTransferCurveSubsetTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent)
   {
      // Creates a Tag bound to this template.
      return new Tag(parent, this);
   }

}
