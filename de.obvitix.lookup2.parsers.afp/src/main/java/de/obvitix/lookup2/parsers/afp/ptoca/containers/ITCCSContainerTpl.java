/*
 * Defines the hidden container for PTOCA control sequences: it is sized by InnerLengthTpl and
 * lists every record template it may hold. constitute registers twenty-six templates, one pair for
 * each of thirteen sequence types, with the names of each pair ending in c and in u. Unlike the
 * other templates here, instantiate returns an ITCCSContainer. Its afterRead returns false when
 * the container ends with no children. It also returns false when the last child's template
 * implements IUnchainedCS, so the parser then checks the length against the enclosing structured
 * field.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.records.AMBcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.AMBuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.AMIcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.AMIuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SBIcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SBIuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SCFLcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SCFLuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SEC_CIELABcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SEC_CIELABuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SEC_CMYKcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SEC_CMYKuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SEC_HLGHTcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SEC_HLGHTuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SEC_OCAcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SEC_OCAuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SEC_RGBcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SEC_RGBuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SIAcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SIAuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SIMcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SIMuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.STCcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.STCuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.STOcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.STOuTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class ITCCSContainerTpl extends RichContainerTpl
   {
   
   public static final ITCCSContainerTpl INSTANCE = new ITCCSContainerTpl();
   
   public ITCCSContainerTpl()
      {
      // The second argument gives a longer description, where the GOR and initial-text-condition
      // containers pass null.
      super("CS Container",
            "Control Sequences Container",
            Icons.PTOCA_SDF_CONTAINER.getImage(),
            InnerLengthTpl.INSTANCE);
      setVisible(false);
      }
   
   /**
    * Each sequence type is registered twice in a row, once with the c-suffixed template and once
    * with the u-suffixed one. A new sequence type would follow the same pattern.
    */
   public void constitute()
      {
      addElementTemplate(AMBcTpl.INSTANCE);
      addElementTemplate(AMBuTpl.INSTANCE);
      addElementTemplate(AMIcTpl.INSTANCE);
      addElementTemplate(AMIuTpl.INSTANCE);
      addElementTemplate(SBIcTpl.INSTANCE);
      addElementTemplate(SBIuTpl.INSTANCE);
      addElementTemplate(SCFLcTpl.INSTANCE);
      addElementTemplate(SCFLuTpl.INSTANCE);
      addElementTemplate(SEC_RGBcTpl.INSTANCE);
      addElementTemplate(SEC_RGBuTpl.INSTANCE);
      addElementTemplate(SEC_CMYKcTpl.INSTANCE);
      addElementTemplate(SEC_CMYKuTpl.INSTANCE);
      addElementTemplate(SEC_HLGHTcTpl.INSTANCE);
      addElementTemplate(SEC_HLGHTuTpl.INSTANCE);
      addElementTemplate(SEC_CIELABcTpl.INSTANCE);
      addElementTemplate(SEC_CIELABuTpl.INSTANCE);
      addElementTemplate(SEC_OCAcTpl.INSTANCE);
      addElementTemplate(SEC_OCAuTpl.INSTANCE);
      addElementTemplate(SIAcTpl.INSTANCE);
      addElementTemplate(SIAuTpl.INSTANCE);
      addElementTemplate(SIMcTpl.INSTANCE);
      addElementTemplate(SIMuTpl.INSTANCE);
      addElementTemplate(STCcTpl.INSTANCE);
      addElementTemplate(STCuTpl.INSTANCE);
      addElementTemplate(STOcTpl.INSTANCE);
      addElementTemplate(STOuTpl.INSTANCE);
      }
   
   @Override
   public RichContainer instantiate(L2ParentElement parentElement)
      {
      // Returns the subclass rather than a plain RichContainer, so that the IUnchainedCS check in
      // afterRead runs for every container this template creates.
      return new ITCCSContainer(parentElement, this);
      }
   
   }
