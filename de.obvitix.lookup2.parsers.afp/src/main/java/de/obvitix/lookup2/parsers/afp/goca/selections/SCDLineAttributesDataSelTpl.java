/*
 * Declares the selection template for line-attribute records: a hidden container, sized by
 * RemainingLengthTpl, that holds fifteen record templates. The singleton INSTANCE is built without
 * children, and constitute must be called before the selection has anything to choose from. After
 * that, each call to instantiate pairs a parent element with this template in a new
 * RichSelectionContext.
 */
package de.obvitix.lookup2.parsers.afp.goca.selections;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDLineAttributes1000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDLineAttributes2000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDLineAttributes3000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDLineAttributes4000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDLineAttributes5000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDLineAttributes6000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDLineAttributes7000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDLineAttributes8000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDLineAttributes9000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDLineAttributesA000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDLineAttributesB000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDLineAttributesC000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDLineAttributesD000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDLineAttributesE000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDLineAttributesF000Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionContext;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class SCDLineAttributesDataSelTpl extends RichSelectionTpl {
   /**
    * Built during class initialization, while the record template classes stay untouched until
    * constitute references them.
    */
   public static final SCDLineAttributesDataSelTpl INSTANCE = new SCDLineAttributesDataSelTpl();

   public SCDLineAttributesDataSelTpl() {
      // The identifier string, the null argument, the shared container icon and the shared
      // remaining-length template are all fixed here and cannot be changed per instance.
      super("SCDLASel", null, Icons.GOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl)RemainingLengthTpl.INSTANCE);
      // Hidden immediately after the super call, so every instance, including INSTANCE, starts out
      // not visible.
      this.setVisible(false);
   }

   /**
    * Adds the line-attribute templates from suffix 1000 through F000 in steps of 1000, fifteen in
    * all. The method does no duplicate check, so a repeated call grows the list.
    */
   public void constitute() {
      this.addElementTemplate(SCDLineAttributes1000Tpl.INSTANCE);
      this.addElementTemplate(SCDLineAttributes2000Tpl.INSTANCE);
      this.addElementTemplate(SCDLineAttributes3000Tpl.INSTANCE);
      this.addElementTemplate(SCDLineAttributes4000Tpl.INSTANCE);
      this.addElementTemplate(SCDLineAttributes5000Tpl.INSTANCE);
      this.addElementTemplate(SCDLineAttributes6000Tpl.INSTANCE);
      this.addElementTemplate(SCDLineAttributes7000Tpl.INSTANCE);
      this.addElementTemplate(SCDLineAttributes8000Tpl.INSTANCE);
      this.addElementTemplate(SCDLineAttributes9000Tpl.INSTANCE);
      this.addElementTemplate(SCDLineAttributesA000Tpl.INSTANCE);
      this.addElementTemplate(SCDLineAttributesB000Tpl.INSTANCE);
      this.addElementTemplate(SCDLineAttributesC000Tpl.INSTANCE);
      this.addElementTemplate(SCDLineAttributesD000Tpl.INSTANCE);
      this.addElementTemplate(SCDLineAttributesE000Tpl.INSTANCE);
      this.addElementTemplate(SCDLineAttributesF000Tpl.INSTANCE);
   }

   /**
    * Returns a fresh RichSelectionContext on every call, which keeps per-parent selections
    * separate from the shared template.
    */
   @Override
   public RichSelection instantiate(L2ParentElement parentContainerContext) {
      return new RichSelectionContext(parentContainerContext, this);
   }
}
