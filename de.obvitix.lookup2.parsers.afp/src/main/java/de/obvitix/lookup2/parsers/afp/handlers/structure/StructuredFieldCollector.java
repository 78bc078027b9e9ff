/*
 * Keeps a sorted lookup table from structured-field ids to the singleton parent templates that
 * parse them, so a caller can check whether an id is known, fetch its template, or read its
 * template id. The table is filled once after dependency injection by registerAll, which puts a
 * fixed list of id-to-template pairs. The recursive collector adds to the same table by walking a
 * template tree and reading the id-match checks of each template. For each pair it adds, it prints
 * the matching registerAll statement to standard output, and it prints a timestamp header before
 * the first one.
 */
package de.obvitix.lookup2.parsers.afp.handlers.structure;

import de.obvitix.lookup2.parsers.afp.bcoca.records.BDAType1Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.records.BDAType2Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.records.BDAType3Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.records.BDDTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatchMultiple;
import de.obvitix.lookup2.parsers.afp.foca.records.BCFTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.BCPTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.BFNTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.CFCTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.CFITpl;
import de.obvitix.lookup2.parsers.afp.foca.records.CPCTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.CPDTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.CPITpl;
import de.obvitix.lookup2.parsers.afp.foca.records.ECFTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.ECPTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.EFNTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FNCTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FNDTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FNGTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FNILastSegmentTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FNISegmentTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FNMTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FNNTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FNOTpl;
import de.obvitix.lookup2.parsers.afp.foca.records.FNPTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.line.records.BDMTpl;
import de.obvitix.lookup2.parsers.afp.line.records.BDXTpl;
import de.obvitix.lookup2.parsers.afp.line.records.BPMTpl;
import de.obvitix.lookup2.parsers.afp.line.records.CCPTpl;
import de.obvitix.lookup2.parsers.afp.line.records.DXDTpl;
import de.obvitix.lookup2.parsers.afp.line.records.EDMTpl;
import de.obvitix.lookup2.parsers.afp.line.records.EDXTpl;
import de.obvitix.lookup2.parsers.afp.line.records.EPMTpl;
import de.obvitix.lookup2.parsers.afp.line.records.FDSTpl;
import de.obvitix.lookup2.parsers.afp.line.records.FDXTpl;
import de.obvitix.lookup2.parsers.afp.line.records.LNCTpl;
import de.obvitix.lookup2.parsers.afp.line.records.LNDTpl;
import de.obvitix.lookup2.parsers.afp.line.records.RCDTpl;
import de.obvitix.lookup2.parsers.afp.line.records.XMDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BAGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BBCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BDGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BDITpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BDTTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BFGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BFMTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BGRTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BIITpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BIMTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BMMTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BMOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BNGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BOCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BOGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BPFTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BPGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BPSTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BPTTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BRGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BRSTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BSGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.CDDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.CTCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EAGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EBCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EDGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EDITpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EDTTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EFGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EFMTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EGRTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EIITpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EIMTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EMMTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EMOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.ENGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EOCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EOGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EPFTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EPGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EPSTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EPTTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.ERGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.ERSTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.ESGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.FGDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.GADTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.GDDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.ICPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IDDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IDMTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IELTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IMMTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IOBTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IOCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IPDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IPGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IPOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IPSTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IRDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.LLETpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MBCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MCCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MCDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MCF1Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MCF2Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MDDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MDRTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MFCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MGOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MIOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMTTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MPGTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MPOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MPSTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MPTTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MSUTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.OBDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.OBPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.OCDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PECTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PFCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PGDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PGP1Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PGP2Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PMCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PPOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PTD1Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PTD2Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PTXTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.TLEInvalidPositionTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.TLETpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichCheck;
import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElementTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParentElementTpl;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Singleton;

import java.time.LocalDateTime;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.e4.core.di.annotations.Creatable;

/**
 * Eclipse E4 dependency injection can create this class on demand, and the singleton scope gives
 * one shared instance per context, so the table and the firstPrint flag are shared by everyone who
 * injects it.
 */
@Creatable
@Singleton
public class StructuredFieldCollector {

    /**
     * Holds each structured-field id and the template registered for it, with keys kept in
     * ascending order by the TreeMap. A later put with the same key replaces the earlier template,
     * so the last registration of an id wins.
     */
    private Map<Long, L2RichParentElementTpl<?>> registeredSFs = new TreeMap<>();

    /**
     * Runs once after injection has finished, so contains, get and getId see a filled table
     * without any extra setup call.
     */
    @PostConstruct
    public void init() {
        registerAll();
    }

    /**
     * Walks a template and its parent-type children depth first and registers the template under
     * every id its fingerprint checks for. processedElements carries hash codes of templates
     * already visited across the recursion, so a template reached through more than one path, or
     * through a cycle, is handled once. Each added pair is also printed through
     * printRegisterStatement.
     */
    protected void collectAllowedSFIdsFromTemplateRekursive(Set<Integer> processedElements, AbstractRichParentElementTpl<?> tpl) {
        // Marking the template before its children are visited stops a child that points back to
        // an ancestor from recursing without end.
        processedElements.add(tpl.hashCode());

        // Only templates measured with a structured-field length register ids here, but their
        // children are still walked below, so a nested structured field under a non-SF parent is
        // still found.
        if (tpl.getLengthTpl() instanceof SFLengthTpl) {
            // A fingerprint can hold both single-value and multi-value id checks; other check
            // kinds are ignored.
            for (L2RichCheck chk : tpl.getFingerprint().getChecks()) {
                if (chk instanceof CheckSFIDMatch) {
                    long matchValue = ((CheckSFIDMatch) chk).getMatchValue().asLong();
                    // Both bounds are exclusive, so 0xD30000 and 0xD40000 themselves are never
                    // registered. For example, the id 13889262 used in registerAll is greater than
                    // 13828096 (0xD30000) and less than 13893632 (0xD40000), so it passes.
                    if (matchValue > 0xD30000 && matchValue < 0xD40000) {
                        registeredSFs.put(matchValue, tpl);
                    	printRegisterStatement(matchValue, tpl);
                    }
                } else if (chk instanceof CheckSFIDMatchMultiple) {
                    // A check that accepts several ids registers the same template once per
                    // accepted id in range, so one template can appear under many keys.
                    for (L2RichValue<?> chkVal : ((CheckSFIDMatchMultiple) chk).getMatchValues()) {
                        long matchValue = chkVal.asLong();
                        if (matchValue > 0xD30000 && matchValue < 0xD40000) {
                            registeredSFs.put(matchValue, tpl);
                        	printRegisterStatement(matchValue, tpl);
                        }
                    }
                }
            }
        }

        // A template with no child list ends the recursion at this branch.
        if (tpl.getChildren() != null) {
            for (L2RichElementTpl<?> child : tpl.getChildren()) {
                if (child instanceof AbstractRichParentElementTpl) {
                    // Visited state is checked by hash code, so any child whose hash code is
                    // already in the set is skipped along with its whole subtree.
                    if (!processedElements.contains(Integer.valueOf(child.hashCode()))) {
                        collectAllowedSFIdsFromTemplateRekursive(processedElements, (AbstractRichParentElementTpl<?>) child);
                    }
                }
            }
        }
    }

    /**
     * Makes sure the timestamp header is printed only before the first registration statement of
     * this instance, not before each one.
     */
    private boolean firstPrint = true;

    // Prints a Java statement that reproduces the registration, for pasting into registerAll()
    private void printRegisterStatement(long matchValue, AbstractRichParentElementTpl<?> tpl) {
    	if (firstPrint) {
    		// Negating true always gives false here, so after this line the header is never
    		// printed again for this instance.
    		firstPrint = !firstPrint;
    	
    		// Prints a comment line with the current local date-time, so the statements that
    		// follow can be pasted as a timestamped block.
    		System.out.println(String.format("\t\t/* Generated on: %s */", LocalDateTime.now().toString()));
    	}
    	// For matchValue 13889262 and a template of class NOPTpl, this prints a tab-indented line
    	// registeredSFs.put((long) 13889262, NOPTpl.INSTANCE); which uses only the simple class
    	// name and expects that class to have an INSTANCE field.
    	System.out.println(String.format("\t\tregisteredSFs.put((long) %d, %s.INSTANCE);", matchValue, tpl.getClass().getSimpleName()));
    }
    
    /**
     * Puts the fixed list of id-to-template pairs into the shared table. Because each put replaces
     * any earlier value for the same key, the order of lines matters wherever an id appears more
     * than once. A second call does not clear the table; it writes the same pairs again, so ids
     * added by the recursive collector stay unless this list overwrites them.
     */
    public void registerAll() {
		registeredSFs.put((long) 13889262, NOPTpl.INSTANCE);
		registeredSFs.put((long) 13889179, PTXTpl.INSTANCE);
		registeredSFs.put((long) 13873112, IPOTpl.INSTANCE);
		registeredSFs.put((long) 13873091, IOBTpl.INSTANCE);
		registeredSFs.put((long) 13872991, IPSTpl.INSTANCE);
		registeredSFs.put((long) 13872076, IMMTpl.INSTANCE);
		registeredSFs.put((long) 13872074, IDMTpl.INSTANCE);
		registeredSFs.put((long) 13889275, IPDTpl.INSTANCE);
		registeredSFs.put((long) 13871611, EIMTpl.INSTANCE);
		registeredSFs.put((long) 13871355, BIMTpl.INSTANCE);
		registeredSFs.put((long) 13873563, PTD2Tpl.INSTANCE);
		registeredSFs.put((long) 13873546, MCF1Tpl.INSTANCE);
		registeredSFs.put((long) 13872235, OBPTpl.INSTANCE);
		registeredSFs.put((long) 13872123, MIOTpl.INSTANCE);
		registeredSFs.put((long) 13872107, MBCTpl.INSTANCE);
		registeredSFs.put((long) 13872067, MDRTpl.INSTANCE);
		registeredSFs.put((long) 13872059, MGOTpl.INSTANCE);
		registeredSFs.put((long) 13872027, MPTTpl.INSTANCE);
		registeredSFs.put((long) 13872018, MCDTpl.INSTANCE);
		registeredSFs.put((long) 13872010, MCF2Tpl.INSTANCE);
		registeredSFs.put((long) 13871559, EOGTpl.INSTANCE);
		registeredSFs.put((long) 13871303, BOGTpl.INSTANCE);
		registeredSFs.put((long) 13871016, PECTpl.INSTANCE);
		registeredSFs.put((long) 13870843, IDDTpl.INSTANCE);
		registeredSFs.put((long) 13870827, BDDTpl.INSTANCE);
		registeredSFs.put((long) 13870779, GDDTpl.INSTANCE);
		registeredSFs.put((long) 13870747, PTD1Tpl.INSTANCE);
		registeredSFs.put((long) 13870738, CDDTpl.INSTANCE);
		registeredSFs.put((long) 13870699, OBDTpl.INSTANCE);
		registeredSFs.put((long) 13889170, OCDTpl.INSTANCE);
		registeredSFs.put((long) 13871506, EOCTpl.INSTANCE);
		registeredSFs.put((long) 13871250, BOCTpl.INSTANCE);
		// These three lines use the same id, so only the last put stays in effect and the id maps
		// to BDAType1Tpl after registerAll.
		registeredSFs.put((long) 13889259, BDAType3Tpl.INSTANCE);
		registeredSFs.put((long) 13889259, BDAType2Tpl.INSTANCE);
		registeredSFs.put((long) 13889259, BDAType1Tpl.INSTANCE);
		registeredSFs.put((long) 13871595, EBCTpl.INSTANCE);
		registeredSFs.put((long) 13871339, BBCTpl.INSTANCE);
		registeredSFs.put((long) 13874320, LLETpl.INSTANCE);
		registeredSFs.put((long) 13871583, EMOTpl.INSTANCE);
		registeredSFs.put((long) 13871327, BMOTpl.INSTANCE);
		registeredSFs.put((long) 13873503, MPSTpl.INSTANCE);
		registeredSFs.put((long) 13872088, MPOTpl.INSTANCE);
		registeredSFs.put((long) 13872047, MPGTpl.INSTANCE);
		registeredSFs.put((long) 13871561, EAGTpl.INSTANCE);
		registeredSFs.put((long) 13871305, BAGTpl.INSTANCE);
		registeredSFs.put((long) 13871003, CTCTpl.INSTANCE);
		registeredSFs.put((long) 13870767, PGDTpl.INSTANCE);
		registeredSFs.put((long) 13889211, GADTpl.INSTANCE);
		registeredSFs.put((long) 13871547, EGRTpl.INSTANCE);
		registeredSFs.put((long) 13871291, BGRTpl.INSTANCE);
		registeredSFs.put((long) 13871515, EPTTpl.INSTANCE);
		registeredSFs.put((long) 13871259, BPTTpl.INSTANCE);
		registeredSFs.put((long) 13889147, IRDTpl.INSTANCE);
		registeredSFs.put((long) 13872251, ICPTpl.INSTANCE);
		registeredSFs.put((long) 13871483, EIITpl.INSTANCE);
		registeredSFs.put((long) 13871227, BIITpl.INSTANCE);
		registeredSFs.put((long) 13870971, IOCTpl.INSTANCE);
		registeredSFs.put((long) 13870715, IIDTpl.INSTANCE);
		// This id is put again further down for TLEInvalidPositionTpl, and that later put replaces
		// this TLETpl entry.
		registeredSFs.put((long) 13869200, TLETpl.INSTANCE);
		registeredSFs.put((long) 13873831, IELTpl.INSTANCE);
		registeredSFs.put((long) 13871565, EFMTpl.INSTANCE);
		registeredSFs.put((long) 13871309, BFMTpl.INSTANCE);
		registeredSFs.put((long) 13873631, MMOTpl.INSTANCE);
		registeredSFs.put((long) 13873583, PGP2Tpl.INSTANCE);
		registeredSFs.put((long) 13872303, PGP1Tpl.INSTANCE);
		registeredSFs.put((long) 13872077, MMDTpl.INSTANCE);
		registeredSFs.put((long) 13872008, MMTTpl.INSTANCE);
		registeredSFs.put((long) 13871564, EMMTpl.INSTANCE);
		registeredSFs.put((long) 13871308, BMMTpl.INSTANCE);
		registeredSFs.put((long) 13871557, EFGTpl.INSTANCE);
		registeredSFs.put((long) 13871301, BFGTpl.INSTANCE);
		registeredSFs.put((long) 13871023, PMCTpl.INSTANCE);
		registeredSFs.put((long) 13870984, MMCTpl.INSTANCE);
		registeredSFs.put((long) 13870789, FGDTpl.INSTANCE);
		registeredSFs.put((long) 13870728, MDDTpl.INSTANCE);
		registeredSFs.put((long) 13869704, MCCTpl.INSTANCE);
		registeredSFs.put((long) 13869192, MFCTpl.INSTANCE);
		registeredSFs.put((long) 13873800, PFCTpl.INSTANCE);
		registeredSFs.put((long) 13872106, MSUTpl.INSTANCE);
		registeredSFs.put((long) 13871556, EDGTpl.INSTANCE);
		registeredSFs.put((long) 13871300, BDGTpl.INSTANCE);
		registeredSFs.put((long) 13871563, EPMTpl.INSTANCE);
		registeredSFs.put((long) 13872579, PPOTpl.INSTANCE);
		registeredSFs.put((long) 13871577, ESGTpl.INSTANCE);
		registeredSFs.put((long) 13871321, BSGTpl.INSTANCE);
		registeredSFs.put((long) 13871307, BPMTpl.INSTANCE);
		registeredSFs.put((long) 13871562, EDMTpl.INSTANCE);
		registeredSFs.put((long) 13889260, FDXTpl.INSTANCE);
		registeredSFs.put((long) 13871852, FDSTpl.INSTANCE);
		registeredSFs.put((long) 13871847, LNCTpl.INSTANCE);
		registeredSFs.put((long) 13871587, EDXTpl.INSTANCE);
		registeredSFs.put((long) 13871331, BDXTpl.INSTANCE);
		registeredSFs.put((long) 13870823, LNDTpl.INSTANCE);
		registeredSFs.put((long) 13870819, DXDTpl.INSTANCE);
		registeredSFs.put((long) 13870734, XMDTpl.INSTANCE);
		registeredSFs.put((long) 13870733, RCDTpl.INSTANCE);
		registeredSFs.put((long) 13871306, BDMTpl.INSTANCE);
		registeredSFs.put((long) 13871050, CCPTpl.INSTANCE);
		registeredSFs.put((long) 13871558, ERGTpl.INSTANCE);
		registeredSFs.put((long) 13871566, ERSTpl.INSTANCE);
		registeredSFs.put((long) 13871310, BRSTpl.INSTANCE);
		registeredSFs.put((long) 13873071, IPGTpl.INSTANCE);
		registeredSFs.put((long) 13871528, EDTTpl.INSTANCE);
		registeredSFs.put((long) 13871535, EPGTpl.INSTANCE);
		registeredSFs.put((long) 13871279, BPGTpl.INSTANCE);
		registeredSFs.put((long) 13871277, BNGTpl.INSTANCE);
		registeredSFs.put((long) 13871533, ENGTpl.INSTANCE);
		registeredSFs.put((long) 13871272, BDTTpl.INSTANCE);
		registeredSFs.put((long) 13871527, EDITpl.INSTANCE);
		registeredSFs.put((long) 13871271, BDITpl.INSTANCE);
		// Same id as the TLETpl line above; because this put comes later, the table maps the id to
		// TLEInvalidPositionTpl.
		registeredSFs.put((long) 13869200, TLEInvalidPositionTpl.INSTANCE);
		registeredSFs.put((long) 13871498, ECFTpl.INSTANCE);
		registeredSFs.put((long) 13871242, BCFTpl.INSTANCE);
		registeredSFs.put((long) 13870986, CFCTpl.INSTANCE);
		registeredSFs.put((long) 13864074, CFITpl.INSTANCE);
		registeredSFs.put((long) 13889161, FNGTpl.INSTANCE);
		registeredSFs.put((long) 13872777, FNOTpl.INSTANCE);
		registeredSFs.put((long) 13872265, FNPTpl.INSTANCE);
		registeredSFs.put((long) 13872009, FNNTpl.INSTANCE);
		registeredSFs.put((long) 13871497, EFNTpl.INSTANCE);
		registeredSFs.put((long) 13871241, BFNTpl.INSTANCE);
		registeredSFs.put((long) 13870985, FNCTpl.INSTANCE);
		registeredSFs.put((long) 13870729, FNDTpl.INSTANCE);
		registeredSFs.put((long) 13869705, FNMTpl.INSTANCE);
		// The next line puts the same id again, so FNILastSegmentTpl replaces this entry and
		// FNISegmentTpl is not what lookups return.
		registeredSFs.put((long) 13864073, FNISegmentTpl.INSTANCE);
		registeredSFs.put((long) 13864073, FNILastSegmentTpl.INSTANCE);
		registeredSFs.put((long) 13871495, ECPTpl.INSTANCE);
		registeredSFs.put((long) 13871239, BCPTpl.INSTANCE);
		registeredSFs.put((long) 13870983, CPCTpl.INSTANCE);
		registeredSFs.put((long) 13870727, CPDTpl.INSTANCE);
		registeredSFs.put((long) 13864071, CPITpl.INSTANCE);
		registeredSFs.put((long) 13871455, EPSTpl.INSTANCE);
		registeredSFs.put((long) 13871199, BPSTpl.INSTANCE);
		registeredSFs.put((long) 13871302, BRGTpl.INSTANCE);
		registeredSFs.put((long) 13871525, EPFTpl.INSTANCE);
		registeredSFs.put((long) 13871269, BPFTpl.INSTANCE);
    }

    /**
     * Reports whether an id has any template in the table. It boxes the primitive id into a Long
     * to match the map key type.
     */
    public boolean contains(long sfId) {
        return registeredSFs.containsKey(Long.valueOf(sfId));
    }

    /**
     * Returns the template for the id, or null when the id has never been registered.
     */
    public L2RichParentElementTpl<?> get(long sfId) {
        return registeredSFs.get(Long.valueOf(sfId));
    }

    /**
     * The id must be registered first, for example by checking contains: for an unknown id the map
     * returns null and calling getId on it throws a NullPointerException.
     */
    public String getId(long sfId) {
        return registeredSFs.get(Long.valueOf(sfId)).getId();
    }

}
