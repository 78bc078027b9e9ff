/*
 * Presents a list of metadata items attached to a parent node as a leaf node labelled Metadata,
 * with no children, drawn with the yellow decorator. Its properties table sorts the items by kind
 * into up to four headings, built in a fixed order: comments, indices, XMP elements and AFP tags.
 * A heading is added only when at least one item of its kind is present, and items of any other
 * kind are ignored. The tree-children methods simply defer to the child methods, so the node is a
 * leaf in both views.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.decorators.YellowDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntry;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntryHeading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VirtualMetadata extends AbstractAfpObject implements TraversableForMetadata {
	
	/**
	 * May be null, in which case the properties table is just an empty root entry.
	 */
	private List<IMetadataContent> metadata;
	
	public VirtualMetadata(L2DOMObject parent, List<IMetadataContent> metadata) {
		super(parent, null, null);
		this.metadata = metadata;
	}

	@Override
	public String getType() {
		return "Metadata";
	}
	
	@Override
	public String getLabel() {
		return getType();
	}
	
	@Override
	public boolean hasChildren() {
		return false;
	}
	
	@Override
	public List<L2DOMObject> getChildren() {
		return Collections.emptyList();
	}
	
	public boolean hasTreeChildren() {
		return hasChildren();
	}
	
	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}
	
	@Override
	public L2Decorator getDecorator() {
		return YellowDecorator.INSTANCE;
	}
	
	@Override
	public PropertiesTableEntry getPropertiesTableData() {
		// The root has no parent, name, value or element, and only its children, the headings,
		// carry content.
		PropertiesTableEntry rootEntry = new PropertiesTableEntry(null, null, null, null);
		
		if(metadata != null) {
			List<Comment> comments = null;
			List<Index> indices = null;
			List<XmpElement> xmpElements = null;
			List<AfpTag> afpTags = null;
			
			for(int i = 0; i < metadata.size(); i++) {
				IMetadataContent imc = metadata.get(i);
				
				// Each kind's list is created on its first occurrence, before the add chain below
				// runs, so the adds never meet a null list. For [Index, Comment, Index], indices
				// ends with two items and comments with one, yet Comments still comes first in the
				// table.
				if(imc instanceof Comment && comments == null) {
					comments = new ArrayList<>();
				} else if(imc instanceof Index && indices == null) {
					indices = new ArrayList<>();
				} else if(imc instanceof XmpElement && xmpElements == null) {
					xmpElements = new ArrayList<>();
				} else if(imc instanceof AfpTag && afpTags == null) {
					afpTags = new ArrayList<>();
				}
				
				if(imc instanceof Comment) {
					comments.add((Comment)imc);
				} else if(imc instanceof Index) {
					indices.add((Index)imc);
				} else if(imc instanceof XmpElement) {
					xmpElements.add((XmpElement)imc);
				} else if(imc instanceof AfpTag) {
					afpTags.add((AfpTag)imc);
				}
			}
			
			if(comments != null) {
				PropertiesTableEntryHeading commentsEntry = new PropertiesTableEntryHeading(rootEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_COMMENTS"));
				
				for(int i = 0; i < comments.size(); i++) {
					//TODO: Text aus den Fragmenten erzeugen (Label)
					Comment comment = comments.get(i);
					String commentName = comment.getType();
					// The type name gets a suffix naming where the comment sits relative to the
					// page.
					switch(comment.getPosition()) {
						case BEFORE_PAGE: commentName += " (before page)"; break;
						case ON_PAGE: commentName += " (on page)"; break;
						case AFTER_PAGE: commentName += " (after page)"; break;
					}
					commentsEntry.addChild(new PropertiesTableEntry(commentsEntry, commentName, comment.getText(), comment.getStartElement()));
				}
				
				rootEntry.addChild(commentsEntry);
			}
			if(indices != null) {
				PropertiesTableEntryHeading indicesEntry = new PropertiesTableEntryHeading(rootEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_INDICES"));
				
				for(int i = 0; i < indices.size(); i++) {
					Index index = indices.get(i);
					String indexName = index.getAttributeName();
					// Page-group indices are marked as coming before the page only when this node
					// hangs under a variable page or an overlay, and elsewhere the attribute name
					// is shown as is.
					if((getParent() instanceof VariablePage || getParent() instanceof Overlay) && index.getPosition() == Index.Position.PAGE_GROUP) {
						indexName += " (before page)";
					}
					indicesEntry.addChild(new PropertiesTableEntry(indicesEntry, indexName, index.getAttributeValue(), index.getStartElement()));
				}
				
				rootEntry.addChild(indicesEntry);
			}
			if(xmpElements != null) {
				PropertiesTableEntryHeading xmpElementsEntry = new PropertiesTableEntryHeading(rootEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_XMP_ELEMENTS"));
				
				for(int i = 0; i < xmpElements.size(); i++) {
					XmpElement element = xmpElements.get(i);
					// XMP entries and AFP tag entries link the item itself, whereas comment and
					// index entries link their start element.
					xmpElementsEntry.addChild(new PropertiesTableEntry(xmpElementsEntry, element.getType(), element.getLabel(), element));
				}
				
				rootEntry.addChild(xmpElementsEntry);
			}
			if(afpTags != null) {
				PropertiesTableEntryHeading afpTagsEntry = new PropertiesTableEntryHeading(rootEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_AFP_TAGS"));
				
				for(int i = 0; i < afpTags.size(); i++) {
					AfpTag afpTag = afpTags.get(i);
					afpTagsEntry.addChild(new PropertiesTableEntry(afpTagsEntry, afpTag.getType(), afpTag.getLabel(), afpTag));
				}
				
				rootEntry.addChild(afpTagsEntry);
				
				return rootEntry;
			}
		}
		
		return rootEntry;
	}
}
