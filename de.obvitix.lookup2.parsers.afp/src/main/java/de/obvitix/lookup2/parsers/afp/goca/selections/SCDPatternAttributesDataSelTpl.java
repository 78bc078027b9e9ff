/*
 * Declares a hidden selection template, sized by the remaining-length template, that holds seven
 * pattern-attribute record templates. The child list is filled only by constitute, and each call
 * to instantiate creates a new RichSelectionContext for the given parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.selections;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDPatternAttributes0010Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDPatternAttributes0100Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDPatternAttributes0110Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDPatternAttributes0800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDPatternAttributes0810Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDPatternAttributes0900Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDPatternAttributes0910Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionContext;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class SCDPatternAttributesDataSelTpl extends RichSelectionTpl {
   /**
    * The instance is created without children and depends on a later constitute call to register
    * them.
    */
   public static final SCDPatternAttributesDataSelTpl INSTANCE = new SCDPatternAttributesDataSelTpl();

   public SCDPatternAttributesDataSelTpl() {
      // The icon and length template are shared singletons, passed the same way for this
      // selection's identifier.
      super("SCDPASel", null, Icons.GOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl)RemainingLengthTpl.INSTANCE);
      this.setVisible(false);
   }

   /**
    * Adds seven templates whose suffixes rise from 0010 to 0910, including the 0010 variants next
    * to 0100, 0800 and 0900. A second call adds them again.
    */
   public void constitute() {
      this.addElementTemplate(SCDPatternAttributes0010Tpl.INSTANCE);
      this.addElementTemplate(SCDPatternAttributes0100Tpl.INSTANCE);
      this.addElementTemplate(SCDPatternAttributes0110Tpl.INSTANCE);
      this.addElementTemplate(SCDPatternAttributes0800Tpl.INSTANCE);
      this.addElementTemplate(SCDPatternAttributes0810Tpl.INSTANCE);
      this.addElementTemplate(SCDPatternAttributes0900Tpl.INSTANCE);
      this.addElementTemplate(SCDPatternAttributes0910Tpl.INSTANCE);
   }

   /**
    * Returns a new context per parent, so the parsed state never lives on the shared template.
    */
   @Override
   public RichSelection instantiate(L2ParentElement parentContainerContext) {
      return new RichSelectionContext(parentContainerContext, this);
   }
}
