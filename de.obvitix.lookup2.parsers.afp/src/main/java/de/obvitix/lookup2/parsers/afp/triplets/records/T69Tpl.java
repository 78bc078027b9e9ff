/*
 * Describes a triplet kind made of two leading fields followed by a run of bar code settings. The
 * constructor sets the label, icon and TLengthTpl length template and adds a check that the TIDTpl
 * field is 0x69. constitute lists eleven templates after the lazily added TIDTpl, and instantiate
 * returns a Triplet tied to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.bcoca.containers.BCModifiersContainerTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCTypeTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCWdthTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.ElmtHtTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.FntLIDTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.ModWdthTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.MultTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.SymbFlgsTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.WeNeTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.DescIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Bar Code Symbol Descriptor Triplet
 */
public class T69Tpl extends RichRecordTpl //0x69
{
   /**
    * Shared instance, referenced from elsewhere as T69Tpl.INSTANCE in the same way this class uses
    * the INSTANCE field of each field template.
    */
   public static final T69Tpl INSTANCE = new T69Tpl();

   public T69Tpl()
   {
      super("[69]","Bar Code Symbol Descriptor Triplet", Icons.TRIPLET.getImage(),TLengthTpl.LENGTH);

      // The check value 0x69 matches the "[69]" label. Both must change together if this template
      // is re-targeted to another triplet kind.
      addCheck(new CheckFieldMatch(1,TIDTpl.INSTANCE, ValueFactory.createValue(0x69)));
   }

   public void constitute()
   {
      // TIDTpl goes in through the lazy variant, as in every template in this document, and comes
      // before all other entries.
      addLazyElementTemplate(TIDTpl.INSTANCE);
      // DescIDTpl and SymbFlgsTpl are the only entries added with the one-argument form.
      addElementTemplate(DescIDTpl.INSTANCE);
      addElementTemplate(SymbFlgsTpl.INSTANCE);
      // From here on, all nine templates, BCWdthTpl through WeNeTpl, pass false as a second
      // argument. When inserting or moving an entry, keep the form each one uses.
      addElementTemplate(BCWdthTpl.INSTANCE,false);
      addElementTemplate(BCTypeTpl.INSTANCE,false);
      addElementTemplate(BCModifiersContainerTpl.INSTANCE,false);
      addElementTemplate(FntLIDTpl.INSTANCE,false);
      addElementTemplate(ColorValueOcaTpl.INSTANCE,false);
      addElementTemplate(ModWdthTpl.INSTANCE,false);
      addElementTemplate(ElmtHtTpl.INSTANCE,false);
      addElementTemplate(MultTpl.INSTANCE,false);
      addElementTemplate(WeNeTpl.INSTANCE,false);
   }

   @Override
   public RichRecord instantiate(L2ParentElement parent) {
      // Returns a Triplet rather than a plain RichRecord, as the other triplet templates do and
      // unlike the T71Keyword templates.
      return new Triplet(parent,this);
   }
}
