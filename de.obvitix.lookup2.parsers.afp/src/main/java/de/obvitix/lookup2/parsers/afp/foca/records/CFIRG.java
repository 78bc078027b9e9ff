/*
 * Reads one repeating group after it is parsed, taking a character set name, a code page name and
 * a section entry from its child fields. It then links that character set and code page to the
 * object held in the global MOST_RECENT_OBJECT context variable, keyed by the section's numeric
 * value. A name that the ResourceRegistry does not yet know gets a VirtualResourceFile and an
 * empty object, which are registered so that later groups reuse them. getLabel shows the section
 * description with both names.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.foca.fields.CPNameTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.FCSNameTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.SectionTpl;
import de.obvitix.lookup2.parsers.afp.objects.CharacterSet;
import de.obvitix.lookup2.parsers.afp.objects.CharacterSetMapping;
import de.obvitix.lookup2.parsers.afp.objects.CodePage;
import de.obvitix.lookup2.parsers.afp.objects.CodePageMapping;
import de.obvitix.lookup2.parsers.afp.objects.ICharacterSetMappingsContainer;
import de.obvitix.lookup2.parsers.afp.objects.ICodePageMappingsContainer;
import de.obvitix.lookup2.parsers.afp.objects.ResourceRegistry;
import de.obvitix.lookup2.parsers.afp.objects.VirtualResourceFile;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class CFIRG extends RichRecordContext {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/**
	 * Both names stay null until afterRead reads them. A null name skips that registration below
	 * and prints as "null" in getLabel.
	 */
	private String cpName = null;
	private String csName = null;
	/**
	 * Stays -1 unless the section lookup succeeds; it is the id passed to each mapping this group
	 * adds.
	 */
	private long localId = -1;
	private SectionTpl.CFISectionValues section;

	public CFIRG(L2ParentElement parentElement, RichRecordTpl template) {
		super(parentElement, template);
	}

	@Override
	public boolean afterRead() {
		boolean result = super.afterRead();

		// When the base read fails, nothing is looked up or registered.
		if (!result) {
			return result;
		}

		try {
			// Names are trimmed, so the registry lookups and the label see them without
			// surrounding blanks.
			cpName = ((RichField) findDownTpl(CPNameTpl.class)).getValue().asString().trim();
			csName = ((RichField) findDownTpl(FCSNameTpl.class)).getValue().asString().trim();
			section = (SectionTpl.CFISectionValues) ((RichField) findDownTpl(SectionTpl.class)).matchingEntity();
			localId = section.getValue().asLong();
		} catch (L2Exception ex) {
			// A failed lookup is logged and marks the record as ERROR, but the method goes on.
			// Names read before the failure keep their values and are still registered below, and
			// localId stays -1 if the section was not reached.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, ex.getLocalizedMessage(), ex);
			setMarker(Marker.ERROR);
		}
		
		// == Register the referenced character set and code page with the most recently interpreted object ==
		
		L2DOMObject mostRecentObject = (L2DOMObject) this.getGlobalContextVariable("MOST_RECENT_OBJECT");
		// The mapping is added only when the most recent object can hold character set mappings.
		if (mostRecentObject instanceof ICharacterSetMappingsContainer && csName != null) {
			CharacterSet characterSet = (CharacterSet) this.getContextVariable(ResourceRegistry.class).getResourceObject(ResourceObjectTypes.CHARACTERSET, csName);
			if ( characterSet == null ) {
				// The new file hangs under the root of the most recent object and is added to the
				// registry, so a later group naming the same set finds this one instead of
				// creating another.
				VirtualResourceFile characterSetResourceFile = new VirtualResourceFile(mostRecentObject.getRootObject(), csName, null, ResourceObjectTypes.CHARACTERSET); 
				this.getContextVariable(ResourceRegistry.class).addResource(characterSetResourceFile);
				characterSet = new CharacterSet(characterSetResourceFile,null);
				characterSetResourceFile.setResourceObject(characterSet);
			}
			((ICharacterSetMappingsContainer) mostRecentObject).addFontMapping(new CharacterSetMapping(mostRecentObject,this,characterSet,localId,null));
		}
		// Same pattern as the character set branch, so an object that implements both container
		// interfaces gets both mappings from one group.
		if (mostRecentObject instanceof ICodePageMappingsContainer && cpName != null) {
			CodePage codePage = (CodePage) this.getContextVariable(ResourceRegistry.class).getResourceObject(ResourceObjectTypes.CODEPAGE, cpName);
			if ( codePage == null ) {
				VirtualResourceFile codePageFile = new VirtualResourceFile(mostRecentObject.getRootObject(), cpName, null, ResourceObjectTypes.CODEPAGE); 
				this.getContextVariable(ResourceRegistry.class).addResource(codePageFile);
				codePage = new CodePage(codePageFile,null);
				codePageFile.setResourceObject(codePage);
			}
			((ICodePageMappingsContainer) mostRecentObject).addFontMapping(new CodePageMapping(mostRecentObject,this,codePage,localId,null));
		}
		
		return result;
	}

	@Override
	public String getLabel() {
		// With section description D, csName A and cpName B, the label is "D (A/B)"; without a
		// section, the base label takes D's place.
		String description = section != null ? section.getDescription() : super.getLabel();
		return description + " (" + csName + "/" + cpName + ")";
	}

}
