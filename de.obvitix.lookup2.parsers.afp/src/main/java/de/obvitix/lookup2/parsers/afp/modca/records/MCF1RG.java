/*
 * Turns one MCF-1 repeating group into font resource mappings. After the base read succeeds,
 * afterRead collects the local ID and the coded font, code page and character set names from the
 * child fields. It then attaches a mapping for each present name to the object stored under the
 * global context variable MOST_RECENT_OBJECT, looking the resource up in the ResourceRegistry or
 * creating a virtual one. The collected values also feed getLabel.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.modca.fields.CFLidTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.CFNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.CPNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.FCSNameTpl;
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
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class MCF1RG extends RichRecordContext {

	private final static CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/**
	 * Stays -1 when no CFLidTpl child is read or its value fails to read, and that -1 is then
	 * stored in every mapping.
	 */
	private long localId = -1;

	/**
	 * These three names stay null when the field is absent, all -1 bytes (see isNull) or
	 * unreadable; a null name skips the matching mapping.
	 */
	private String cfName = null;

	private String cpName = null;

	private String csName = null;

	public MCF1RG(final L2ParentElement pParent, final RichRecordTpl pTemplate) {
		super(pParent, pTemplate);

	}

	/**
	 * Reads the local ID and the coded font, code page and character set names of this repeating group and registers the
	 * corresponding mappings with the most recent object, creating virtual resources for names not yet known.
	 */
	@Override
	public boolean afterRead() {

		boolean ret = super.afterRead();

		// If the base read fails, nothing is collected or registered.
		if (!ret) {
			return ret;
		}

		if (getChildren() != null) {
			for (final L2Element el : getChildren()) {
				final L2RichElement<?> richEl = (L2RichElement<?>) el;

				// Each branch reads one child. A read error is logged as fatal, marks this group
				// ERROR and leaves the field at its default, but the loop goes on and afterRead
				// still returns the base result.
				if (richEl.getTemplate() instanceof CFLidTpl) {
					try {
						this.localId = ((RichField) richEl).getValue().asLong();
					} catch (final L2Exception pExc) {
						LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, pExc.getLocalizedMessage(), pExc);
						setMarker(Marker.ERROR);
					}
				} else if ((richEl.getTemplate() instanceof CFNameTpl) && !isNull(richEl)) {
					try {
						this.cfName = ((RichField) el).getValue().toString().trim();
					} catch (final L2Exception pExc) {
						LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, pExc.getLocalizedMessage(), pExc);
						setMarker(Marker.ERROR);
					}
				} else if ((richEl.getTemplate() instanceof CPNameTpl) && !isNull(richEl)) {
					try {
						this.cpName = ((RichField) el).getValue().toString().trim();
					} catch (final L2Exception pExc) {
						LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, pExc.getLocalizedMessage(), pExc);
						setMarker(Marker.ERROR);
					}
				} else if ((richEl.getTemplate() instanceof FCSNameTpl) && !isNull(richEl)) {
					try {
						this.csName = ((RichField) el).getValue().toString().trim();
					} catch (final L2Exception pExc) {
						LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, pExc.getLocalizedMessage(), pExc);
						setMarker(Marker.ERROR);
					}
				}

			}
		}

		// If no object is stored, or it implements none of the three container interfaces, no
		// mapping is added.
		final L2DOMObject obj = (L2DOMObject) getGlobalContextVariable("MOST_RECENT_OBJECT");

		if ((obj instanceof ICodedFontMappingsContainer) && (this.cfName != null)) {
			CodedFont font = (CodedFont) getContextVariable(ResourceRegistry.class).getResourceObject(ResourceObjectTypes.CODEDFONT, this.cfName);
			// An unknown name gets a VirtualResourceFile under the object's root, which is
			// registered in the ResourceRegistry. A CodedFont built with a null second argument is
			// attached to it via addCodedFont; the two sections below do the same through
			// setResourceObject.
			if (font == null) {
				final VirtualResourceFile vrf = new VirtualResourceFile(obj.getRootObject(), this.cfName, null, ResourceObjectTypes.CODEDFONT);
				getContextVariable(ResourceRegistry.class).addResource(vrf);
				font = new CodedFont(vrf, null);
				vrf.addCodedFont(font);
			}
			final ICodedFontMappingsContainer container = (ICodedFontMappingsContainer) obj;
			// The mapping links the container, this group, the resolved font and the local ID.
			container.addFontMapping(new CodedFontMapping(obj, this, font, this.localId, null));
		}

		if ((obj instanceof ICharacterSetMappingsContainer) && (this.csName != null)) {
			CharacterSet set = (CharacterSet) getContextVariable(ResourceRegistry.class).getResourceObject(ResourceObjectTypes.CHARACTERSET, this.csName);
			if (set == null) {
				final VirtualResourceFile vrf = new VirtualResourceFile(obj.getRootObject(), this.csName, null, ResourceObjectTypes.CHARACTERSET);
				getContextVariable(ResourceRegistry.class).addResource(vrf);
				set = new CharacterSet(vrf, null);
				vrf.setResourceObject(set);
			}
			final ICharacterSetMappingsContainer container = (ICharacterSetMappingsContainer) obj;
			// Character set mappings also go through addFontMapping, here on the character set
			// container.
			container.addFontMapping(new CharacterSetMapping(obj, this, set, this.localId, null));
		}

		if ((obj instanceof ICodePageMappingsContainer) && (this.cpName != null)) {
			CodePage page = (CodePage) getContextVariable(ResourceRegistry.class).getResourceObject(ResourceObjectTypes.CODEPAGE, this.cpName);
			if (page == null) {
				final VirtualResourceFile vrf = new VirtualResourceFile(obj.getRootObject(), this.cpName, null, ResourceObjectTypes.CODEPAGE);
				getContextVariable(ResourceRegistry.class).addResource(vrf);
				page = new CodePage(vrf, null);
				vrf.setResourceObject(page);
			}
			final ICodePageMappingsContainer container = (ICodePageMappingsContainer) obj;
			container.addFontMapping(new CodePageMapping(obj, this, page, this.localId, null));
		}
		return ret;
	}

	/**
	 * Treats a field as absent when its first byte is -1 and it is either one byte long or its
	 * second byte is also -1. For example, bytes FF FF 41 count as absent, but FF 41 do not. A
	 * chunk that cannot be read also counts as absent.
	 */
	private boolean isNull(final L2RichElement<?> pEl) {
		try {
			final byte[] chunk = pEl.getChunk().getBytes();
			if ((chunk[0] == -1) && ((chunk.length == 1) || (chunk[1] == -1))) {
				return true;
			}
		} catch (final L2Exception pExc) {
			return true;
		}

		return false;
	}

	@Override
	public String getLabel() {
		// With a coded font name the label reads, e.g., "5 -> X1". Without one it shows the
		// character set and code page names, e.g. "5 -> C1/T1", printing "null" for either that is
		// missing.
		return this.localId + " -> " + ((this.cfName == null) ? (this.csName + "/" + this.cpName) : this.cfName);
	}

}
