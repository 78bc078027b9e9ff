/*
 * Declares the hidden selection template for marker-attribute records, with its length handled by
 * the shared RemainingLengthTpl. The constructor sets only the identifier, icon and visibility,
 * and constitute later registers the fifteen record templates. Each call to instantiate then
 * creates a new RichSelectionContext that links the given parent element to this one shared
 * template.
 */
package de.obvitix.lookup2.parsers.afp.goca.selections;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDMarkerAttributes0100Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDMarkerAttributes0800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDMarkerAttributes0900Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDMarkerAttributes1000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDMarkerAttributes1100Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDMarkerAttributes1800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDMarkerAttributes1900Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDMarkerAttributes4000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDMarkerAttributes4100Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDMarkerAttributes4800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDMarkerAttributes4900Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDMarkerAttributes5000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDMarkerAttributes5100Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDMarkerAttributes5800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDMarkerAttributes5900Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionContext;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class SCDMarkerAttributesDataSelTpl extends RichSelectionTpl {
   /**
    * Used as the single shared template, although the public constructor does not stop other
    * instances from being created.
    */
   public static final SCDMarkerAttributesDataSelTpl INSTANCE = new SCDMarkerAttributesDataSelTpl();

   public SCDMarkerAttributesDataSelTpl() {
      // The constructor adds no children, so a template that is used before constitute runs has an
      // empty element list.
      super("SCDMASel", null, Icons.GOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl)RemainingLengthTpl.INSTANCE);
      // Visibility is set to false here, not later in constitute, so it applies even before any
      // children are added.
      this.setVisible(false);
   }

   /**
    * Registers fifteen templates in ascending hex suffix order: the pairs 0100 and 0800 to 1900
    * come first, then 4000 to 5900. Each INSTANCE reference may trigger that record class's
    * initialization at this point.
    */
   public void constitute() {
      this.addElementTemplate(SCDMarkerAttributes0100Tpl.INSTANCE);
      this.addElementTemplate(SCDMarkerAttributes0800Tpl.INSTANCE);
      this.addElementTemplate(SCDMarkerAttributes0900Tpl.INSTANCE);
      this.addElementTemplate(SCDMarkerAttributes1000Tpl.INSTANCE);
      this.addElementTemplate(SCDMarkerAttributes1100Tpl.INSTANCE);
      this.addElementTemplate(SCDMarkerAttributes1800Tpl.INSTANCE);
      this.addElementTemplate(SCDMarkerAttributes1900Tpl.INSTANCE);
      this.addElementTemplate(SCDMarkerAttributes4000Tpl.INSTANCE);
      this.addElementTemplate(SCDMarkerAttributes4100Tpl.INSTANCE);
      this.addElementTemplate(SCDMarkerAttributes4800Tpl.INSTANCE);
      this.addElementTemplate(SCDMarkerAttributes4900Tpl.INSTANCE);
      this.addElementTemplate(SCDMarkerAttributes5000Tpl.INSTANCE);
      this.addElementTemplate(SCDMarkerAttributes5100Tpl.INSTANCE);
      this.addElementTemplate(SCDMarkerAttributes5800Tpl.INSTANCE);
      this.addElementTemplate(SCDMarkerAttributes5900Tpl.INSTANCE);
   }

   /**
    * Creates a separate context per call and passes this template so the context can reach the
    * registered element templates.
    */
   @Override
   public RichSelection instantiate(L2ParentElement parentContainerContext) {
      return new RichSelectionContext(parentContainerContext, this);
   }
}
