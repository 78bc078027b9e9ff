/*
 * Describes a record sized by the variable CMRTag4055DataLength with the LUT field layout of the
 * other variants, except that it has no use-flags template. The list runs InputCsComponentsTpl,
 * OutputCsComponentsTpl, fifteen grid-point entries, DataPrecisionTpl, a placeholder and
 * LUTDataTpl. constitute registers them in that order, and instantiate returns a DataRec tied to a
 * parent and this template.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.DataPrecisionTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.GridPointsEntryTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.InputCsComponentsTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.LUTDataTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.OutputCsComponentsTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class Data4055Tpl extends RichRecordTpl
{
   public static final Data4055Tpl INSTANCE = new Data4055Tpl();

   public Data4055Tpl()
   {
      // Display text and icon match the other LUT variants. Only the tag, the text and the length
      // variable name differ.
      super("<4055>", "Link LUT ICC-Absolute Colorimetric", Icons.CMR_SDF.getImage(),
            new LengthExpressionTpl(new VariableExTpl("CMRTag4055DataLength")));
      setDecorator(ItalicDecorator.INSTANCE);
   }

   public void constitute()
   {
      addElementTemplate(InputCsComponentsTpl.INSTANCE);
      addElementTemplate(OutputCsComponentsTpl.INSTANCE);
      // Exactly fifteen grid-point entries, from ENTRY_1 to ENTRY_15, each added once in ascending
      // order.
      addElementTemplate(GridPointsEntryTpl.ENTRY_1);
      addElementTemplate(GridPointsEntryTpl.ENTRY_2);
      addElementTemplate(GridPointsEntryTpl.ENTRY_3);
      addElementTemplate(GridPointsEntryTpl.ENTRY_4);
      addElementTemplate(GridPointsEntryTpl.ENTRY_5);
      addElementTemplate(GridPointsEntryTpl.ENTRY_6);
      addElementTemplate(GridPointsEntryTpl.ENTRY_7);
      addElementTemplate(GridPointsEntryTpl.ENTRY_8);
      addElementTemplate(GridPointsEntryTpl.ENTRY_9);
      addElementTemplate(GridPointsEntryTpl.ENTRY_10);
      addElementTemplate(GridPointsEntryTpl.ENTRY_11);
      addElementTemplate(GridPointsEntryTpl.ENTRY_12);
      addElementTemplate(GridPointsEntryTpl.ENTRY_13);
      addElementTemplate(GridPointsEntryTpl.ENTRY_14);
      addElementTemplate(GridPointsEntryTpl.ENTRY_15);
      addElementTemplate(DataPrecisionTpl.INSTANCE);
      // With no use-flags template in this record, the placeholder follows DataPrecisionTpl
      // directly. It is FIXLEN_2, whereas the perceptual, media-relative and saturation variants
      // use FIXLEN_1.
      addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
      addElementTemplate(LUTDataTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(final L2ParentElement aParent)
   {
      return new DataRec(aParent, this);
   }
}
