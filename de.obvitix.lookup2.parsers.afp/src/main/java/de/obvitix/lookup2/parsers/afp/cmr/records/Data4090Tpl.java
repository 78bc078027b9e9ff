/*
 * Describes a record of variable length, driven by CMRTag4090DataLength, that holds a single
 * NameTpl field, the same shape as the CMR-name record. The shared INSTANCE bundles tag, display
 * text, icon, length rule and italic decorator. constitute adds the one field template, and
 * instantiate produces a DataRec linked to the parent and this template.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.NameTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class Data4090Tpl extends RichRecordTpl
{
   public static final Data4090Tpl INSTANCE = new Data4090Tpl();

   public Data4090Tpl()
   {
      super("<4090>", "Link CMRE Identifier", Icons.CMR_SDF.getImage(),
            new LengthExpressionTpl(new VariableExTpl("CMRTag4090DataLength")));
      setDecorator(ItalicDecorator.INSTANCE);
   }

   public void constitute()
   {
      addElementTemplate(NameTpl.INSTANCE);
   }

   @Override
   public RichRecord instantiate(final L2ParentElement aParent)
   {
      return new DataRec(aParent, this);
   }
}
