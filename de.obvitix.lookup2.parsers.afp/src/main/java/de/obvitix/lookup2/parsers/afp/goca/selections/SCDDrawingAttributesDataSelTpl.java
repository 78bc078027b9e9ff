/*
 * Declares the selection template that groups fifteen drawing-attribute record templates under one
 * hidden, remaining-length container. A shared singleton is built at class load, but its child
 * list stays empty until constitute runs, because the constructor never registers anything. After
 * that, each call to instantiate wraps a parent element and this template in a new
 * RichSelectionContext, so one template serves every parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.selections;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDDrawingAttributes0800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDDrawingAttributes1000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDDrawingAttributes1800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDDrawingAttributes2000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDDrawingAttributes2800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDDrawingAttributes3000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDDrawingAttributes3800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDDrawingAttributes8000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDDrawingAttributes8800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDDrawingAttributes9000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDDrawingAttributes9800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDDrawingAttributesA000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDDrawingAttributesA800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDDrawingAttributesB000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDDrawingAttributesB800Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionContext;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class SCDDrawingAttributesDataSelTpl extends RichSelectionTpl {
   /**
    * Creating this instance does not load any record class, because record templates are only
    * referenced inside constitute.
    */
   public static final SCDDrawingAttributesDataSelTpl INSTANCE = new SCDDrawingAttributesDataSelTpl();

   /**
    * The constructor is public, so more instances can exist besides INSTANCE, and each one starts
    * with no element templates until its own constitute call.
    */
   public SCDDrawingAttributesDataSelTpl() {
      // The length template is the shared RemainingLengthTpl singleton rather than a fixed size,
      // and the icon comes from Icons.GOCA_SDF_CONTAINER.
      super("SCDDASel", null, Icons.GOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl)RemainingLengthTpl.INSTANCE);
      this.setVisible(false);
   }

   /**
    * Registers the record templates in ascending order of their hex class suffix, from 0800 to
    * B800, one call per template; calling it twice would add every template a second time.
    */
   public void constitute() {
      this.addElementTemplate(SCDDrawingAttributes0800Tpl.INSTANCE);
      this.addElementTemplate(SCDDrawingAttributes1000Tpl.INSTANCE);
      this.addElementTemplate(SCDDrawingAttributes1800Tpl.INSTANCE);
      this.addElementTemplate(SCDDrawingAttributes2000Tpl.INSTANCE);
      this.addElementTemplate(SCDDrawingAttributes2800Tpl.INSTANCE);
      this.addElementTemplate(SCDDrawingAttributes3000Tpl.INSTANCE);
      this.addElementTemplate(SCDDrawingAttributes3800Tpl.INSTANCE);
      this.addElementTemplate(SCDDrawingAttributes8000Tpl.INSTANCE);
      this.addElementTemplate(SCDDrawingAttributes8800Tpl.INSTANCE);
      this.addElementTemplate(SCDDrawingAttributes9000Tpl.INSTANCE);
      this.addElementTemplate(SCDDrawingAttributes9800Tpl.INSTANCE);
      this.addElementTemplate(SCDDrawingAttributesA000Tpl.INSTANCE);
      this.addElementTemplate(SCDDrawingAttributesA800Tpl.INSTANCE);
      this.addElementTemplate(SCDDrawingAttributesB000Tpl.INSTANCE);
      this.addElementTemplate(SCDDrawingAttributesB800Tpl.INSTANCE);
   }

   /**
    * Each call builds a new context bound to the given parent, while the template itself stays
    * shared and unchanged.
    */
   @Override
   public RichSelection instantiate(L2ParentElement parentContainerContext) {
      return new RichSelectionContext(parentContainerContext, this);
   }
}
