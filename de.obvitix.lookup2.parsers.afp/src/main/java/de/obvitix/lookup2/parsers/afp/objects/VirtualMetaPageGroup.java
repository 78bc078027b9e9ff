/*
 * Wraps a named page group as a leaf node whose only purpose is a properties table. It has no
 * children and takes its type, label and start element from the wrapped group.
 * getPropertiesTableData builds a root entry with a page group heading, whose single row gets a
 * reference chosen by the parser factory's page grouping mode. It then adds one heading each for
 * the comments, indices, XMP elements and AFP tags found in the group's metadata. Equality and
 * hashing depend only on the wrapped page group, so two meta objects for the same group compare
 * equal.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.decorators.YellowDecorator;
import de.obvitix.lookup2.parsers.afp.grouping.GroupingMode;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntry;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntryHeading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A virtual meta element for a page group that is used for displaying the
 * properties of this page group. This is important when a repeatable or single
 * page is selected
 * 
 */
public class VirtualMetaPageGroup extends AbstractAfpObject {

	private NamedPageGroup pageGroup;
	
	public VirtualMetaPageGroup(L2DOMObject parent, NamedPageGroup pageGroup) {
		// The page group must be non-null, because its start element is read before the field is
		// set.
		super(parent, null, pageGroup.getStartElement());
		this.pageGroup = pageGroup;
	}

	@Override
	public String getType() {
		return this.pageGroup.getType();
	}
	
	@Override
	public String getLabel() {
		return this.pageGroup.getType();
	}
	
	@Override
	public boolean hasChildren() {
		// This meta object is only used for properties, no children to display.
		return false;
	}

	@Override
	public List<L2DOMObject> getChildren() {
		// This meta object is only used for properties, no children to display.
		return Collections.emptyList();
	}
	
	public boolean hasTreeChildren() {
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((pageGroup == null) ? 0 : pageGroup.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		VirtualMetaPageGroup other = (VirtualMetaPageGroup) obj;
		if (pageGroup == null) {
			if (other.pageGroup != null)
				return false;
		} else if (!pageGroup.equals(other.pageGroup))
			return false;
		return true;
	}
	
	public L2Decorator getDecorator() {
		return YellowDecorator.INSTANCE;
	}
	
	@Override
	public PropertiesTableEntry getPropertiesTableData() {
		PropertiesTableEntry rootEntry = new PropertiesTableEntry(null, 
				null, null, null);
		PropertiesTableEntryHeading pageGroupEntry = 
				new PropertiesTableEntryHeading(rootEntry,
						Messages.getString("PROPERTIES_TABLE_ENTRY_PAGE_GROUP")); //$NON-NLS-1$
		// The grouping mode is read from the parser factory stored in the global context, cast to
		// the AFP factory.
		AFPParserFactory factory = (AFPParserFactory) getGlobalContextVariable(L2ParserFactory.class);
		L2DOMObject reference = null;
		switch (factory.getAfpPageGroupingMode()) {
			// Uses the first variable page as the reference, or null when the group has none.
			case JUST_PAGES:
				List<VariablePage> pages = this.pageGroup.getVariablePages();
				reference = pages != null && !pages.isEmpty() ? pages.get(0) : null;
				break;
			// In separator mode the row gets no reference.
			case SEPARATOR:
				break;
			case PAGE_GROUP:
			// Page group mode and any other mode point the row at the page group itself.
			default:
				reference = this.pageGroup;
				break;
		}
		pageGroupEntry.addChild(new PropertiesTableEntry(pageGroupEntry, this.pageGroup.getType(),
				this.pageGroup.getIdentifier(), reference));
		rootEntry.addChild(pageGroupEntry);
		if (this.pageGroup.getMetadata() != null) {
			List<Comment> comments = null;
			List<Index> indices = null;
			List<XmpElement> xmpElements = null;
			List<AfpTag> afpTags = null;
			// Sorts the metadata by kind and creates each list only when the first item of that
			// kind appears, so a heading is added only for kinds that are present. Items of any
			// other kind are dropped. For metadata [Index, Comment, Index], the comments list gets
			// one entry and the indices list two.
			for (int i = 0; i < this.pageGroup.getMetadata().size(); i++) {
				IMetadataContent imc = this.pageGroup.getMetadata().get(i);
				if (imc instanceof Comment && comments == null) {
					comments = new ArrayList<>();
				} else if(imc instanceof Index && indices == null) {
					indices = new ArrayList<>();
				} else if(imc instanceof XmpElement && xmpElements == null) {
					xmpElements = new ArrayList<>();
				} else if(imc instanceof AfpTag && afpTags == null) {
					afpTags = new ArrayList<>();
				}
				if (imc instanceof Comment) {
					comments.add((Comment) imc);
				} else if (imc instanceof Index) {
					indices.add((Index) imc);
				} else if (imc instanceof XmpElement) {
					xmpElements.add((XmpElement) imc);
				} else if (imc instanceof AfpTag) {
					afpTags.add((AfpTag) imc);
				}
			}
			// Headings are appended in a fixed order (comments, indices, XMP elements, AFP tags),
			// whatever order the metadata has.
			if (comments != null) {
				PropertiesTableEntryHeading commentsEntry = 
						new PropertiesTableEntryHeading(rootEntry, 
								Messages.getString("PROPERTIES_TABLE_ENTRY_COMMENTS")); //$NON-NLS-1$
				for(int i = 0; i < comments.size(); i++) {
					Comment comment = comments.get(i);
					String commentName = comment.getType();
					// Appends the position to the comment type for the before-page, on-page and
					// after-page positions; in-object comments and any other position keep the
					// plain type.
					switch(comment.getPosition()) {
						case BEFORE_PAGE:
							commentName += " (before page)";
							break;
						case ON_PAGE:
							commentName += " (on page)";
							break;
						case AFTER_PAGE:
							commentName += " (after page)";
							break;
						case IN_OBJECT:
						default:
							// No additional text
							break;
					}
					commentsEntry.addChild(new PropertiesTableEntry(commentsEntry, 
						commentName,
						comment.getText(),
						comment.getStartElement()));
				}
				rootEntry.addChild(commentsEntry);
			}
			if (indices != null) {
				PropertiesTableEntryHeading indicesEntry = 
						new PropertiesTableEntryHeading(rootEntry, 
								Messages.getString("PROPERTIES_TABLE_ENTRY_INDICES")); //$NON-NLS-1$
				for(int i = 0; i < indices.size(); i++) {
					Index index = indices.get(i);
					String indexName = index.getAttributeName();
					// The suffix is added only when this meta object's own parent is a variable
					// page or overlay and the index sits at page group level.
					if ((getParent() instanceof VariablePage 
							|| getParent() instanceof Overlay) 
							&& index.getPosition() == Index.Position.PAGE_GROUP) {
						indexName += " (before page)";
					}
					indicesEntry.addChild(new PropertiesTableEntry(indicesEntry,
						indexName,
						index.getAttributeValue(),
						index.getStartElement()));
				}
				rootEntry.addChild(indicesEntry);
			}
			if (xmpElements != null) {
				PropertiesTableEntryHeading xmpElementsEntry =
						new PropertiesTableEntryHeading(rootEntry, 
								Messages.getString("PROPERTIES_TABLE_ENTRY_XMP_ELEMENTS")); //$NON-NLS-1$
				for (int i = 0; i < xmpElements.size(); i++) {
					XmpElement element = xmpElements.get(i);
					// Each XMP row uses the element's type as name, its label as value and the
					// element itself as reference; the AFP tag rows below follow the same pattern.
					xmpElementsEntry.addChild(new PropertiesTableEntry(xmpElementsEntry, element.getType(),
							element.getLabel(), element));
				}
				rootEntry.addChild(xmpElementsEntry);
			}
			if (afpTags != null) {
				PropertiesTableEntryHeading afpTagsEntry =
						new PropertiesTableEntryHeading(rootEntry, 
								Messages.getString("PROPERTIES_TABLE_ENTRY_AFP_TAGS")); //$NON-NLS-1$
				for (int i = 0; i < afpTags.size(); i++) {
					AfpTag afpTag = afpTags.get(i);
					afpTagsEntry.addChild(new PropertiesTableEntry(afpTagsEntry, afpTag.getType(),
							afpTag.getLabel(), afpTag));
				}
				rootEntry.addChild(afpTagsEntry);
			}
		}
		return rootEntry;
	}

}
