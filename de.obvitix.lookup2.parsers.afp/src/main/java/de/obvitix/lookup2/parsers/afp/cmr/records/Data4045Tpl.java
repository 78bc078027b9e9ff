/*
 * Describes a record sized by the variable CMRTag4045DataLength whose field list matches the
 * perceptual variant except for LinkLUTMediaRelativeUseFlagsTpl in the use-flags slot. The order
 * runs from InputCsComponentsTpl and OutputCsComponentsTpl through fifteen grid-point entries,
 * DataPrecisionTpl, the use flags and a placeholder, and ends with LUTDataTpl. constitute
 * registers these templates, and instantiate yields a DataRec bound to a parent and this template.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.DataPrecisionTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.GridPointsEntryTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.InputCsComponentsTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.LUTDataTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.LinkLUTMediaRelativeUseFlagsTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.OutputCsComponentsTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class Data4045Tpl extends RichRecordTpl
{
   public static final Data4045Tpl INSTANCE = new Data4045Tpl();

   public Data4045Tpl()
   {
      // The second argument is display text. The length is an expression over CMRTag4045DataLength
      // rather than a FixedLengthTpl, so the record's extent follows that variable's value.
      super("<4045>", "Link LUT Media-Relative Colorimetric", Icons.CMR_SDF.getImage(),
            new LengthExpressionTpl(new VariableExTpl("CMRTag4045DataLength")));
      setDecorator(ItalicDecorator.INSTANCE);
   }

   public void constitute()
   {
      addElementTemplate(InputCsComponentsTpl.INSTANCE);
      addElementTemplate(OutputCsComponentsTpl.INSTANCE);
      // Fifteen consecutive constants, ENTRY_1 to ENTRY_15, each added once and in ascending
      // order. Skipping or duplicating one changes the position of everything registered after it.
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
      addElementTemplate(LinkLUTMediaRelativeUseFlagsTpl.INSTANCE);
      // The placeholder is registered through the lazy variant, unlike every other template in
      // this list, and uses FIXLEN_1 as in the perceptual and saturation variants.
      addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
      addElementTemplate(LUTDataTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(final L2ParentElement aParent)
   {
      return new DataRec(aParent, this);
   }
}
