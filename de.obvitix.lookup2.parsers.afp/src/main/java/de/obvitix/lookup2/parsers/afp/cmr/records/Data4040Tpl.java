/*
 * Describes a record whose length comes from the variable CMRTag4040DataLength and whose content
 * is a fixed sequence of field templates. The sequence is InputCsComponentsTpl,
 * OutputCsComponentsTpl, fifteen grid-point entries, DataPrecisionTpl,
 * LinkLUTPerceptualUseFlagsTpl, a placeholder and LUTDataTpl. constitute builds that list, and
 * instantiate wraps this template in a DataRec linked to a parent.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.DataPrecisionTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.GridPointsEntryTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.InputCsComponentsTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.LUTDataTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.LinkLUTPerceptualUseFlagsTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.OutputCsComponentsTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class Data4040Tpl extends RichRecordTpl
{
   /**
    * Built once during class initialisation; the constructor is public, so other instances can
    * still be created alongside it.
    */
   public static final Data4040Tpl INSTANCE = new Data4040Tpl();

   public Data4040Tpl()
   {
      // The size is not a constant here: the length rule wraps a lookup of the named variable, so
      // it depends on the value that variable holds when the length is evaluated.
      super("<4040>", "Link LUT Perceptual", Icons.CMR_SDF.getImage(),
            new LengthExpressionTpl(new VariableExTpl("CMRTag4040DataLength")));
      setDecorator(ItalicDecorator.INSTANCE);
   }

   public void constitute()
   {
      addElementTemplate(InputCsComponentsTpl.INSTANCE);
      addElementTemplate(OutputCsComponentsTpl.INSTANCE);
      // ENTRY_1 through ENTRY_15 are separate constants added one per call, giving exactly fifteen
      // grid-point entries. Adding or removing one moves every later template to a different
      // position in the list.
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
      addElementTemplate(LinkLUTPerceptualUseFlagsTpl.INSTANCE);
      // Only this placeholder goes through addLazyElementTemplate. It sits between the use-flags
      // field and LUTDataTpl.
      addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
      addElementTemplate(LUTDataTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(final L2ParentElement aParent)
   {
      return new DataRec(aParent, this);
   }
}
