/*
 * Models a coded font in a parsed AFP resource tree. The create method attaches a new font to the
 * context's MOST_RECENT_OBJECT, or to a virtual resource file, and makes the font the most recent
 * object so that following records attach to it; rewind hands that role back when the font ends.
 * Character set and code page mappings share one list, and each added mapping reports this font
 * back to the mapped object as a user. Metadata, comments included, appears under one virtual
 * metadata child that is rebuilt after each change.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.MiscUtils;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.foca.records.BCF;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.plugins.api.L2FileData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CodedFont extends AbstractAfpObject implements INamedObject, TraversableForMetadata, IResource, ICharacterSetMappingsContainer, ICodePageMappingsContainer, ICommentsContainer {

	/**
	 * Cached tree children, built lazily by getChildren and emptied whenever metadata changes.
	 */
	private List<L2DOMObject> children = new ArrayList<>();
	private List<IMetadataContent> metadata;
	/**
	 * Holds every kind of mapping, and the typed getters narrow it by class through
	 * MiscUtils.reduceList.
	 */
	private List<IMapping<?>> mappings;
	/**
	 * Stays null until the first reportUsage call, so getConsumers can return null.
	 */
	private List<IResourceUser> users;

	public CodedFont(L2DOMObject parent, L2ParentElement startElement) {
		super(parent, ResourceObjectTypes.CODEDFONT.getIcon().getImage(), startElement);
	}

	@Override
	public String getType() {
		return "Coded Font";
	}

	@Override
	public String getLabel() {
		String label = getType();
		String name = getIdentifier();
		if (name != null && !name.isEmpty()) {
			label += ": " + name;
		}
		return label;
	}

	@Override
	public boolean hasChildren() {
		// Mappings never count as tree children here; only metadata does.
		if (metadata != null && !metadata.isEmpty()) return true;
		return false;
	}

	@Override
	public List<L2DOMObject> getChildren() {
		if (children.isEmpty()) {
			if (metadata != null && !metadata.isEmpty()) children.add(new VirtualMetadata(this, metadata));
		}
		return children;
	}

	public boolean hasTreeChildren() {
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}

	@Override
	public String getTokenName() {
		return beginRecord() != null ? beginRecord().getTokenName() : null;
	}

	@Override
	public String getLongName() {
		return beginRecord() != null ? beginRecord().getLongName() : null;
	}

	@Override
	public String getIdentifier() {
		// Inside a resource container, the container's identifier names the font; otherwise the
		// begin record's long name is used.
		return getParent() instanceof IResourceContainer ? ((IResourceContainer) getParent()).getIdentifier() : getLongName();
	}

	private BeginRecord beginRecord() {
		// Uses the start element itself when it is a BCF record, otherwise the next BCF found from
		// it, and null when there is no start element.
		return getStartElement() != null ? getStartElement() instanceof BCF ? (BeginRecord) getStartElement() : (BeginRecord) getStartElement().findNext(BCF.class) : null;
	}

	@Override
	public List<String> alternateNames() {
		return null;
	}

	@Override
	public List<IMapping<?>> getMappings() {
		return MiscUtils.reduceList(mappings, IMapping.class);
	}

	@Override
	public void addMapping(final IMapping<?> mapping) {
		// The same mapping is stored only once, yet the mapped object is told about this font on
		// every call.
		if (mappings == null) mappings = new ArrayList<>();
		if (!mappings.contains(mapping)) mappings.add(mapping);
		mapping.getMappedObject().reportUsage(CodedFont.this);
	}

	@Override
	public void removeMapping(final IMapping<?> mapping) {
		// Creates an empty list when none exists, so removing from a font without mappings changes
		// nothing.
		if (mappings == null) mappings = new ArrayList<>();
		mappings.remove(mapping);
	}

	@Override
	public List<IFontMapping<?>> getFontMappings() {
		return MiscUtils.reduceList(mappings, IFontMapping.class);
	}

	@Override
	public void addFontMapping(final IFontMapping<?> mapping) {
		if (mappings == null) mappings = new ArrayList<>();
		if (!mappings.contains(mapping)) mappings.add(mapping);
		mapping.getMappedObject().reportUsage(CodedFont.this);
	}

	@Override
	public void removeFontMapping(IFontMapping<?> mapping) {
		if (mappings == null) mappings = new ArrayList<>();
		mappings.remove(mapping);
	}

	@Override
	public List<CharacterSetMapping> getCharacterSetMappings() {
		return MiscUtils.reduceList(mappings, CharacterSetMapping.class);
	}

	@Override
	public CharacterSetMapping getCharacterSetMapping(long localIdentifier) {
		// Returns the first mapping whose local identifier matches, or null; with identifiers 1
		// and 2 stored, a lookup of 3 gives null.
		for (CharacterSetMapping mapping : getCharacterSetMappings()) {
			if (mapping.getLocalIdentifier() == localIdentifier) {
				return mapping;
			}
		}
		return null;
	}

	@Override
	public List<CodePageMapping> getCodePageMappings() {
		return MiscUtils.reduceList(mappings, CodePageMapping.class);
	}

	@Override
	public CodePageMapping getCodePageMapping(long localIdentifier) {
		for (CodePageMapping mapping : getCodePageMappings()) {
			if (mapping.getLocalIdentifier() == localIdentifier) {
				return mapping;
			}
		}
		return null;
	}

	@Override
	public List<IMetadataContent> getMetadata() {
		return MiscUtils.reduceList(metadata, IMetadataContent.class);
	}

	@Override
	public void addMetadata(IMetadataContent mdc) {
		if (metadata == null) metadata = new ArrayList<>();
		metadata.add(mdc);
		// Clearing the cache makes the next getChildren rebuild the virtual metadata node,
		// including the new entry.
		children.clear();
	}

	@Override
	public void removeMetadata(IMetadataContent mdc) {
		if (metadata != null) {
			metadata.remove(mdc);
			children.clear();
		}
	}

	@Override
	public List<Comment> getComments() {
		return MiscUtils.reduceList(metadata, Comment.class);
	}

	@Override
	public void addComment(Comment comment) {
		addMetadata(comment);
	}

	@Override
	public void removeComment(Comment comment) {
		removeMetadata(comment);
	}

	@Override
	public void reportUsage(IResourceUser user) {
		if (users == null) users = new ArrayList<>();
		if (!users.contains(user)) users.add(user);
	}

	@Override
	public List<IResourceUser> getConsumers() {
		return users;
	}

	public static CodedFont create(BeginRecord startElement) {
		Objects.requireNonNull(startElement);

		CodedFont codedFont = null;
		final L2Context context = startElement.getContext();
		// MOST_RECENT_OBJECT is the object the previous begin record left open; the font nests in
		// it only when it can hold coded fonts.
		final L2DOMObject mostRecentObject = (L2DOMObject) context.get("MOST_RECENT_OBJECT");
		ICodedFontsContainer codedFontContainer;
		if (mostRecentObject instanceof ICodedFontsContainer) {
			codedFontContainer = (ICodedFontsContainer) mostRecentObject;
		}
		else {
			// Without such a container, a virtual resource file is made, named after the record's
			// long name or, if that is null or empty, the input file's absolute path.
			codedFontContainer = VirtualResourceFile.createVirtual(context.get(ModcaDOM.class),
					startElement.getLongName() != null && !startElement.getLongName().isEmpty() ? startElement.getLongName() : context.get(L2FileData.class).getFile().toAbsolutePath().toString(),
					ResourceObjectTypes.CODEDFONT);
		}

		if (codedFontContainer != null) {
			codedFont = new CodedFont(codedFontContainer, startElement);
			codedFontContainer.addCodedFont(codedFont);
			// Making the font the most recent object lets the records that follow attach to it
			// until rewind.
			codedFontContainer.setGlobalContextVariable("MOST_RECENT_OBJECT", codedFont);
			startElement.setContextVariable(CodedFont.class, codedFont);
		}

		return codedFont;
	}

	public void rewind(L2ParentElement endElement) {
		setEndElement(endElement);
		// A font inside a virtual resource file lets that file rewind the context; otherwise its
		// parent becomes the most recent object again.
		if (getParent() instanceof VirtualResourceFile) ((VirtualResourceFile) getParent()).rewind();
		else setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
	}

}
