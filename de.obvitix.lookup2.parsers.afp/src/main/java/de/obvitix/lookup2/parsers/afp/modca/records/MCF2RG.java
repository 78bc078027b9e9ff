/*
 * Turns one repeating group of a Map Coded Font (Format 2) record into font mappings on the
 * resource object stored in the global context variable MOST_RECENT_OBJECT. First the base class
 * reads the group. Then afterRead takes a local id from a T24 triplet, collects coded font, code
 * page and character set names from T02 triplets, and reads an optional charset from a T50
 * triplet. Each name is resolved through the ResourceRegistry context variable, and getLabel
 * reports the state that afterRead leaves behind.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.objects.CharacterSet;
import de.obvitix.lookup2.parsers.afp.objects.CharacterSetMapping;
import de.obvitix.lookup2.parsers.afp.objects.CodePage;
import de.obvitix.lookup2.parsers.afp.objects.CodePageMapping;
import de.obvitix.lookup2.parsers.afp.objects.CodedFont;
import de.obvitix.lookup2.parsers.afp.objects.CodedFontMapping;
import de.obvitix.lookup2.parsers.afp.objects.ICharacterSetMappingsContainer;
import de.obvitix.lookup2.parsers.afp.objects.ICodePageMappingsContainer;
import de.obvitix.lookup2.parsers.afp.objects.ICodedFontMappingsContainer;
import de.obvitix.lookup2.parsers.afp.objects.ResourceRegistry;
import de.obvitix.lookup2.parsers.afp.objects.VirtualResourceFile;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQName;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQName84;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ResLID1Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ResTypeT24Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02;
import de.obvitix.lookup2.parsers.afp.triplets.records.T24Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T50;
import de.obvitix.lookup2.parsers.afp.triplets.records.Triplet;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.charset.Charset;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Repetition of a mapped Coded Font
 *
 */
public class MCF2RG extends RichRecordContext {
	
	/** logger for this class */
	private final static CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$
	
	/**
	 * Local id from the T24 triplet. It stays -1 when there is no T24, when its resource type is
	 * not X05, or when reading the id fails, and that -1 then goes into every mapping created.
	 */
	private long localId = -1;
	/**
	 * Names are trimmed. Each stays null when no matching T02 triplet exists, and a null name
	 * suppresses its mapping.
	 */
	private String cfName = null;
	private String cpName = null;
	private String csName = null;

	public MCF2RG(L2ParentElement aParent, RichRecordTpl template) {
		super(aParent, template);
	}

	@Override
	public boolean afterRead() {
		// When the base class returns false, nothing below runs, so no mapping is added and all
		// four fields keep their defaults.
		final boolean proceed = super.afterRead();
		if (!proceed)
			return proceed;
		
		//get local id
		final Triplet t24 = (Triplet) findDownTpl(T24Tpl.class);
		if (t24!=null){
			// Only the X05 resource type entity leads to reading the local id.
			final RichField resType = (RichField) t24.findDownTpl(ResTypeT24Tpl.class);
			final L2RichValueEntity resTypeEntity = resType.matchingEntity();
			if (resTypeEntity == ResTypeT24Tpl.ResTypeValues.X05){ //map coded font
				try {
					final RichField resLID = (RichField) t24.findDownTpl(ResLID1Tpl.class);
					localId = resLID.getValue().asLong();
				} catch (L2Exception e) {
					// A failed read is logged and marks this group as an error, but processing
					// goes on so the names can still be mapped, with localId left at -1.
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
					setMarker(Marker.ERROR);
				}
			}
		}
		
		//lookup names
		for (T02 t02 = findDown(T02.class); t02!=null; t02 = (T02) t02.findNext()){
			// The loop walks from the first T02 triplet through its successors, and each triplet's
			// FQN type entity picks which name its fully qualified name field fills.
			final RichField fqnType = (RichField) t02.findDownTpl(FQNTypeTpl.class);
			final FQNTypeTpl.FQNTypeValues fqnTypeEntity = (FQNTypeTpl.FQNTypeValues) fqnType.matchingEntity();
			switch (fqnTypeEntity) {
			// X84 and X8E both set cfName, so if both occur the later one wins. X84 reads the
			// FQName84 field, while the other cases read FQName.
			case X84:
				try {
					cfName = t02.findDown(FQName84.class).getValue().asString().trim(); //FQName84
				} catch (L2Exception e) {
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
					setMarker(Marker.ERROR);
				}
				break;
			case X85:
				try {
					cpName = t02.findDown(FQName.class).getValue().asString().trim(); //FQName
				} catch (L2Exception e) {
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
					setMarker(Marker.ERROR);
				}
				break;
			case X86:
				try {
					csName = t02.findDown(FQName.class).getValue().asString().trim(); //FQName
				} catch (L2Exception e) {
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
					setMarker(Marker.ERROR);
				}
				break;
			case X8E:
				try {
					cfName = t02.findDown(FQName.class).getValue().asString().trim(); //FQName
				} catch (L2Exception e) {
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
					setMarker(Marker.ERROR);
				}
				break;
			default:
				// other name types are ignored
				break;
			}
		}
		
		//get user encoding
		Charset userEncoding = null;
		// Without a T50 triplet, every mapping gets a null user encoding.
		final T50 t50 = findDown(T50.class);
		if (t50!=null)
			userEncoding = t50.getCharset();
		
		// find most recent resource object
		final L2DOMObject mostRecentObject = (L2DOMObject) getGlobalContextVariable("MOST_RECENT_OBJECT"); //$NON-NLS-1$
		// create font mappings
		if ((mostRecentObject instanceof ICodedFontMappingsContainer) && (cfName!=null)){
			// Example: if cfName "F1" is not registered yet, a virtual CODEDFONT file named F1
			// under the most recent object's root is added to the registry and holds a new coded
			// font. A later group naming F1 then reuses that coded font.
			CodedFont codedFont = (CodedFont) getContextVariable(ResourceRegistry.class).getResourceObject(ResourceObjectTypes.CODEDFONT, cfName);
			if (codedFont == null){ 
				//create virtual resource file
				final VirtualResourceFile resourceFile = new VirtualResourceFile(mostRecentObject.getRootObject(), cfName, null, ResourceObjectTypes.CODEDFONT);
				getContextVariable(ResourceRegistry.class).addResource(resourceFile); 
				//now create a fresh coded font and append it to the registry
				codedFont = new CodedFont(resourceFile, null);
				resourceFile.addCodedFont(codedFont);
			} 
			//add new mapping
			((ICodedFontMappingsContainer)mostRecentObject).addFontMapping(new CodedFontMapping(mostRecentObject, this, codedFont, localId, userEncoding));
		}
		// The three blocks are independent, so an object that implements several container
		// interfaces can receive up to three mappings from one group.
		if ((mostRecentObject instanceof ICharacterSetMappingsContainer) && (csName!=null)){
			CharacterSet characterSet = (CharacterSet) getContextVariable(ResourceRegistry.class).getResourceObject(ResourceObjectTypes.CHARACTERSET, csName);
			if (characterSet == null){ 
				//create virtual resource file
				final VirtualResourceFile resourceFile = new VirtualResourceFile(mostRecentObject.getRootObject(), csName, null, ResourceObjectTypes.CHARACTERSET);
				getContextVariable(ResourceRegistry.class).addResource(resourceFile); 
				//now create a fresh character set and attach it to the resource file
				characterSet = new CharacterSet(resourceFile, null);
				resourceFile.setResourceObject(characterSet);
			} 
			//add new mapping
			((ICharacterSetMappingsContainer)mostRecentObject).addFontMapping(new CharacterSetMapping(mostRecentObject, this, characterSet, localId, userEncoding));
		}
		if ((mostRecentObject instanceof ICodePageMappingsContainer) && (cpName!=null)){
			CodePage codePage = (CodePage) getContextVariable(ResourceRegistry.class).getResourceObject(ResourceObjectTypes.CODEPAGE, cpName);
			if (codePage == null){ 
				//create virtual resource file
				final VirtualResourceFile resourceFile = new VirtualResourceFile(mostRecentObject.getRootObject(), cpName, null, ResourceObjectTypes.CODEPAGE);
				getContextVariable(ResourceRegistry.class).addResource(resourceFile); 
				//now create a fresh code page and attach it to the resource file
				codePage = new CodePage(resourceFile, null);
				resourceFile.setResourceObject(codePage);
			} 
			//add new mapping
			((ICodePageMappingsContainer)mostRecentObject).addFontMapping(new CodePageMapping(mostRecentObject, this, codePage, localId, userEncoding));

		}
		return proceed;
	}

	@Override
	public String getLabel() {
		// Example: localId 5 with cfName "F1" gives "5 -> F1". With cfName null, csName "CS1" and
		// cpName "CP1" it gives "5 -> CS1/CP1". Before afterRead runs, the label is "-1 ->
		// null/null".
		return new StringBuilder(12).append(localId).append(" -> ").append(cfName==null?csName+"/"+cpName:cfName).toString(); //$NON-NLS-1$//$NON-NLS-2$ 
	}
}
