/*
 * Defines the hidden container template for control sequences. Reading is bounded by
 * InnerLengthTpl. The template registers the record templates a container may hold, and
 * instantiate yields a CSContainer, so its afterRead checks apply to every container built from
 * this template. The shared INSTANCE is used wherever this template is referenced.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.records.AMBcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.CSxTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.AMBuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.AMIcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.AMIuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.BLNcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.BLNuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.BSUcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.BSUuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.DBRcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.DBRuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.DIRcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.DIRuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.ENCcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.ENCuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.ESUcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.ESUuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.GARcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.GARuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.GIRcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.GLCcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.GORcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.GORuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.NOPcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.NOPuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.OVScTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.OVSuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.RMBcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.RMBuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.RMIcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.RMIuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.RPScTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.RPSuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SBIcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SBIuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SCFLcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SCFLuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SEAcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SEAuTpl;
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
import de.obvitix.lookup2.parsers.afp.ptoca.records.SKIcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SKIuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SOPcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SOPuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.STCcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.STCuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.STOcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.STOuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SVIcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SVIuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.TBMcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.TBMuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.TRNcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.TRNuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.UCTuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.USCcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.USCuTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class CSContainerTpl extends RichContainerTpl {

	/**
	 * Shared template instance; constitute fills its list of element templates.
	 */
	public static final CSContainerTpl INSTANCE = new CSContainerTpl();
	
	public CSContainerTpl() {
		// Cast to L2RichLengthTpl so InnerLengthTpl.INSTANCE matches the base constructor's length
		// parameter. The repeating-group containers pass RemainingLengthTpl.INSTANCE instead.
		super("CS Container", "Control Sequences Container", Icons.PTOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		// Hidden, like the other container and parser templates here.
		setVisible(false);
	}

	/**
	 * Registers seventy element templates, one call each.
	 */
	@Override
	public void constitute() {
		// Most records are registered as a pair of templates whose names differ only by a c or u
		// suffix, with the c variant first.
		addElementTemplate(AMBcTpl.INSTANCE);
		addElementTemplate(AMBuTpl.INSTANCE);
		addElementTemplate(AMIcTpl.INSTANCE);
		addElementTemplate(AMIuTpl.INSTANCE);
		addElementTemplate(BLNcTpl.INSTANCE);
		addElementTemplate(BLNuTpl.INSTANCE);
		addElementTemplate(BSUcTpl.INSTANCE);
		addElementTemplate(BSUuTpl.INSTANCE);
		addElementTemplate(DBRcTpl.INSTANCE);
		addElementTemplate(DBRuTpl.INSTANCE);
		addElementTemplate(DIRcTpl.INSTANCE);
		addElementTemplate(DIRuTpl.INSTANCE);
		addElementTemplate(ENCcTpl.INSTANCE);
		addElementTemplate(ENCuTpl.INSTANCE);
		addElementTemplate(ESUcTpl.INSTANCE);
		addElementTemplate(ESUuTpl.INSTANCE);
		addElementTemplate(GARcTpl.INSTANCE);
		addElementTemplate(GARuTpl.INSTANCE);
		// GIRcTpl and GLCcTpl are registered without a u counterpart.
		addElementTemplate(GIRcTpl.INSTANCE);
		addElementTemplate(GLCcTpl.INSTANCE);
		addElementTemplate(GORcTpl.INSTANCE);
		addElementTemplate(GORuTpl.INSTANCE);
		addElementTemplate(NOPcTpl.INSTANCE);
		addElementTemplate(NOPuTpl.INSTANCE);
		addElementTemplate(OVScTpl.INSTANCE);
		addElementTemplate(OVSuTpl.INSTANCE);
		addElementTemplate(RMBcTpl.INSTANCE);
		addElementTemplate(RMBuTpl.INSTANCE);
		addElementTemplate(RMIcTpl.INSTANCE);
		addElementTemplate(RMIuTpl.INSTANCE);
		addElementTemplate(RPScTpl.INSTANCE);
		addElementTemplate(RPSuTpl.INSTANCE);
		addElementTemplate(SBIcTpl.INSTANCE);
		addElementTemplate(SBIuTpl.INSTANCE);
		addElementTemplate(SEAcTpl.INSTANCE);
		addElementTemplate(SEAuTpl.INSTANCE);
		// The SEC records come in five c/u pairs: RGB, CMYK, HLGHT, CIELAB and OCA.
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
		addElementTemplate(SKIcTpl.INSTANCE);
		addElementTemplate(SKIuTpl.INSTANCE);
		addElementTemplate(SOPcTpl.INSTANCE);
		addElementTemplate(SOPuTpl.INSTANCE);
		addElementTemplate(STCcTpl.INSTANCE);
		addElementTemplate(STCuTpl.INSTANCE);
		addElementTemplate(STOcTpl.INSTANCE);
		addElementTemplate(STOuTpl.INSTANCE);
		addElementTemplate(SVIcTpl.INSTANCE);
		addElementTemplate(SVIuTpl.INSTANCE);
		// SCFL follows SVI here instead of sitting in alphabetical order.
		addElementTemplate(SCFLcTpl.INSTANCE);
		addElementTemplate(SCFLuTpl.INSTANCE);
		addElementTemplate(TBMcTpl.INSTANCE);
		addElementTemplate(TBMuTpl.INSTANCE);
		addElementTemplate(TRNcTpl.INSTANCE);
		addElementTemplate(TRNuTpl.INSTANCE);
		// UCTuTpl is registered without a c counterpart.
		addElementTemplate(UCTuTpl.INSTANCE);
		addElementTemplate(USCcTpl.INSTANCE);
		addElementTemplate(USCuTpl.INSTANCE);
		// CSxTpl is registered last, after all the paired records.
		addElementTemplate(CSxTpl.INSTANCE);
	}

	/**
	 * Returns a CSContainer rather than a plain RichContainer, so an empty container, or one whose
	 * last child is IUnchainedCS, returns false from afterRead.
	 */
	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new CSContainer(parentElement, this);
	}
}
