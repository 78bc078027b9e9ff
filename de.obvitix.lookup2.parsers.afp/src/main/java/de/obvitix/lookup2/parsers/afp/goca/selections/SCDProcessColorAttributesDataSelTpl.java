/*
 * Declares the hidden, remaining-length selection template for seven process-color attribute
 * records. The singleton is built with an empty child list, and constitute registers the record
 * templates in a set order. Each call to instantiate wraps a parent element and this template in a
 * new RichSelectionContext.
 */
package de.obvitix.lookup2.parsers.afp.goca.selections;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDProcessColorAttributes2000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDProcessColorAttributes4000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDProcessColorAttributes6000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDProcessColorAttributes8000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDProcessColorAttributesA000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDProcessColorAttributesC000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDProcessColorAttributesE000Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionContext;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class SCDProcessColorAttributesDataSelTpl extends RichSelectionTpl {
   /**
    * Class initialization builds this object without referencing any record template, because
    * those references appear only in constitute.
    */
   public static final SCDProcessColorAttributesDataSelTpl INSTANCE = new SCDProcessColorAttributesDataSelTpl();

   public SCDProcessColorAttributesDataSelTpl() {
      // The identifier passed to super is the only constructor argument that differs from the
      // other selection templates in this package; the null argument, icon and length template are
      // the same.
      super("SCDPCASel", null, Icons.GOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl)RemainingLengthTpl.INSTANCE);
      this.setVisible(false);
   }

   /**
    * Registers the templates with suffixes 2000 to E000 in steps of 2000, seven in all, in
    * ascending order. No duplicate check is made, so each call appends again.
    */
   public void constitute() {
      this.addElementTemplate(SCDProcessColorAttributes2000Tpl.INSTANCE);
      this.addElementTemplate(SCDProcessColorAttributes4000Tpl.INSTANCE);
      this.addElementTemplate(SCDProcessColorAttributes6000Tpl.INSTANCE);
      this.addElementTemplate(SCDProcessColorAttributes8000Tpl.INSTANCE);
      this.addElementTemplate(SCDProcessColorAttributesA000Tpl.INSTANCE);
      this.addElementTemplate(SCDProcessColorAttributesC000Tpl.INSTANCE);
      this.addElementTemplate(SCDProcessColorAttributesE000Tpl.INSTANCE);
   }

   /**
    * A new RichSelectionContext is created for every call, tied to the supplied parent element and
    * this template.
    */
   @Override
   public RichSelection instantiate(L2ParentElement parentContainerContext) {
      return new RichSelectionContext(parentContainerContext, this);
   }
}
