/*
 * Describes a record whose length is read from the variable CMRTag4030DataLength instead of being
 * fixed, and whose only content is one NameTpl field. The shared INSTANCE carries the tag, the
 * display text, the icon, the length rule and the italic decorator. constitute registers the name
 * field, and instantiate creates a DataRec tied to the given parent and to this template.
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

public class Data4030Tpl extends RichRecordTpl
{
   public static final Data4030Tpl INSTANCE = new Data4030Tpl();

   public Data4030Tpl()
   {
      super("<4030>", "Link Instruction CMR Name", Icons.CMR_SDF.getImage(),
            new LengthExpressionTpl(new VariableExTpl("CMRTag4030DataLength")));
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
